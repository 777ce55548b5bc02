/*
 * Sends the requests for the user's own posts through one NetApi, which is taken once when the
 * model is built. Each call starts its request on the io scheduler and delivers the result to the
 * observer on the Android main thread. That lets the observer touch views. Fetch and delete pass
 * the map straight to the API, while collect sends it as a JSON text body.
 */
package com.calladex.motherbook.ui.personal.community.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.personal.community.contract.IMyCommunityContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCommunityModel extends BaseModel implements IMyCommunityContract.Model {
    /**
     * Fetched once in the constructor from the NetClient singleton and reused by every request.
     */
    private final NetApi netApi;

    public MyCommunityModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getMyCommunity(Map<String, String> map, BaseListObserver3<CommunityBean> observer) {
        // The map's entries are handed to the API call as they are.
        netApi.getUserCommunity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * subscribeOn moves the network work off the main thread, and observeOn brings the callbacks
     * back to it.
     */
    @Override
    public void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // Gson turns the map into a JSON object, for example an entry k mapped to v becomes
        // {"k":"v"}, which is then sent as a text request body.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteCommunity(Map<String, String> map, BaseNoDataObserver observer) {
        // Like the list fetch, this passes the map directly rather than as a JSON body.
        netApi.deleteCommunity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

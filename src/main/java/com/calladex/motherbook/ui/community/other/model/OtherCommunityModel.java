/*
 * Model for one user's post page: it fetches that user's posts and sends favourite, follow and
 * report actions on them. Each call runs its NetApi request on an IO thread and delivers to the
 * observer on the main thread, so observers may update views directly. The list map goes as it is;
 * the action maps become JSON text. Unlike the feed model, there is no delete here.
 */
package com.calladex.motherbook.ui.community.other.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.other.contract.IOtherCommunityContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * One user's posts (the map names userId and the viewer's myUserId) and the actions on them.
 */
public class OtherCommunityModel extends BaseModel implements IOtherCommunityContract.Model {

    /**
     * Taken from the NetClient singleton once per model and shared by the four calls.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getCommunityList(Map<String, String> map, BaseListObserver3<CommunityBean> observer) {
        // Uses getUserCommunity rather than the channel feed request, but pages arrive in the same
        // BaseListObserver3 of CommunityBean.
        netApi.getUserCommunity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void followCommunity(Map<String, String> map, BaseDataObserver<FollowBean> observer) {
        // Gson turns a one-entry map such as {k=v} into {"k":"v"} before it is sent as text.
        netApi.followCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void reportCommunity(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.reportCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

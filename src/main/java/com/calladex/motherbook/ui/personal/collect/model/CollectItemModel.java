/*
 * Runs the two favorites requests for the presenter over the shared network API. Each call runs on
 * the I/O scheduler and delivers its results on the Android main thread, so observers can update
 * views directly.
 */
package com.calladex.motherbook.ui.personal.collect.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.personal.collect.contract.ICollectItemContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CollectItemModel extends BaseModel implements ICollectItemContract.Model {

    private final NetApi netApi;

    public CollectItemModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getCollectList(Map<String, String> map, BaseListObserver3<CollectBean> observer) {
        netApi.getMyCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelCollect(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // The cancel parameters go as a JSON body: Gson serialises the map and DataUtil wraps it
        // as a text request body, whereas the list request passes the map as is.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

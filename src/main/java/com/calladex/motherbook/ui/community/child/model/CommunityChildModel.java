/*
 * Model for a channel's post feed. Each method builds one NetApi request from the caller's map,
 * runs it on an IO thread and delivers the outcome to the given observer on the main thread, where
 * views may be touched. List and toggle results arrive typed, as CommunityBean pages, CollectBean
 * and FollowBean; report and delete carry no data. No state is kept between calls.
 */
package com.calladex.motherbook.ui.community.child.model;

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
import com.calladex.motherbook.ui.community.child.contract.ICommunityChildContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The channel feed and its post actions. List and delete pass the map as query parameters; the
 * user actions send it as a JSON text body.
 */
public class CommunityChildModel extends BaseModel implements ICommunityChildContract.Model {

    /**
     * Fetched from the NetClient singleton when the model is built, and shared by all five calls.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getCommunityList(Map<String, String> params, BaseListObserver3<CommunityBean> observer) {
        netApi.getCommunityList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collectCommunity(Map<String, String> params, BaseDataObserver<CollectBean> observer) {
        // Gson writes the map as a flat JSON object, with keys in the map's iteration order: for
        // example, {communityId=12, userId=7} becomes {"communityId":"12","userId":"7"}.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void followCommunity(Map<String, String> params, BaseDataObserver<FollowBean> observer) {
        netApi.followCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void reportCommunity(Map<String, String> params, BaseNoDataObserver observer) {
        // A new Gson is made per call; nothing is cached.
        netApi.reportCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteCommunity(Map<String, String> params, BaseNoDataObserver observer) {
        // Here the map goes over unconverted, unlike report just above.
        netApi.deleteCommunity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Network layer for the home community block: one request loads the posts for a user id, and three
 * post actions (collect, like, follow) send their parameter map as JSON. Every request subscribes
 * on the RxJava io scheduler and delivers to the observer on the Android main thread, so observers
 * may touch views directly.
 */
package com.calladex.motherbook.ui.home.fragment.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeCommunityContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The home page's community block and its post actions, which send the map as a JSON text body.
 */
public class HomeCommunityModel extends BaseModel implements IHomeCommunityContract.Model {

    /**
     * Taken once when the model is built, and shared by all four requests.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getHomeCommunity(String userId, BaseDataObserver<HomeCommunityBean> observer) {
        // The user id is passed as is, and the parsed response goes to the observer's data
        // callback.
        netApi.getHomeCommunity(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // Gson turns the map into a JSON object of string pairs, which DataUtil wraps as a text
        // request body; an empty map becomes {}.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeCommunity(Map<String, String> map, BaseDataObserver<LikeBean> observer) {
        netApi.likeCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void followCommunity(Map<String, String> map, BaseDataObserver<FollowBean> observer) {
        netApi.followCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

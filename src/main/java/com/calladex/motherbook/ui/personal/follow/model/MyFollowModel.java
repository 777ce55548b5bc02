/*
 * Runs the follow screen's two network calls through the shared NetApi. It either fetches a page
 * of followed users or sends an unfollow request, and hands each result to the observer that the
 * presenter supplies.
 */
package com.calladex.motherbook.ui.personal.follow.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.personal.follow.contract.IMyFollowContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyFollowModel extends BaseModel implements IMyFollowContract.Model {

    private final NetApi netApi;

    public MyFollowModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getFollowList(Map<String, String> map, BaseListObserver3<FollowBean> observer) {
        // The request runs on the IO scheduler, but results arrive on the Android main thread, so
        // the presenter's callbacks can touch views directly.
        netApi.getMyFollow(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelFollow(Map<String, String> map, BaseDataObserver<FollowBean> observer) {
        // The cancel request is sent as a JSON text body built from the map, while the list call
        // passes the map itself.
        String params = new Gson().toJson(map);
        netApi.followCommunity(DataUtil.toRequestBodyOfText(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

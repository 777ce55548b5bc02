/*
 * Carries out the video detail requests for IVideoDetailContract through NetApi. Each method
 * builds one request, subscribes on the io scheduler so the network work stays off the main
 * thread, and observes on the Android main thread so observers can update views. The two getDetail
 * overloads call different endpoints and return different bean types. collect is the only method
 * that serializes its input into a JSON request body; the others pass their arguments straight to
 * NetApi.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.CenterVideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoDetailContract;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoDetailModel extends BaseModel implements IVideoDetailContract.Model {
    /**
     * Obtained once at construction and shared by all four request methods.
     */
    private final NetApi netApi;

    public VideoDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getDetail(String id, String userId, BaseDataObserver<VideoDetailBean> observer) {
        netApi.getVideoDetail(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addRecord(Map<String, String> map, BaseNoDataObserver observer) {
        netApi.addVideoRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collect(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // Gson turns the map into a JSON object in the map's iteration order, for example
        // {"id":"5"}. DataUtil then wraps that text as the request body for collectObject.
        netApi.collectObject(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getDetail(String id, String userId, String type, BaseDataObserver<CenterVideoDetailBean> observer) {
        // Calls getCenterVideoDetail with id, userId and type in the same order they were
        // received.
        netApi.getCenterVideoDetail(id, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

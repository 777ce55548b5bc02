/*
 * Serves the main video screen's three separate requests: banners, video types and a video list.
 * Each request goes through the NetApi instance stored at construction. Every call subscribes on
 * the io scheduler and observes on the Android main thread, so the three results can arrive in any
 * order and the caller must not assume one finishes before another.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoModel extends BaseModel implements IVideoContract.Model {
    /**
     * Fetched once in the constructor and reused by getBanner, getVideoType and getVideoInfo.
     */
    private final NetApi netApi;

    public VideoModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        // The banner argument is the fixed literal "4", so every banner request from this model
        // asks for the same value.
        netApi.getBanner("4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getVideoType(BaseListObserver<AudioTypeBean> observer) {
        // This uses the same "AUDIO_TYPE_VIDEO" argument as VideoAllModel.getVideoType, so both
        // models get the same type list.
        netApi.getAudioType("AUDIO_TYPE_VIDEO")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoListBean> observer) {
        netApi.getVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Loads the video type list for IVideoAllContract. It requests the "AUDIO_TYPE_VIDEO" type group
 * from NetApi, runs the call on RxJava's io scheduler and delivers the result to the caller's
 * observer on the Android main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoAllContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoAllModel extends BaseModel implements IVideoAllContract.Model {
    /**
     * Fetched once in the constructor, so every call on this model uses the same NetApi instance.
     */
    private final NetApi netApi;

    public VideoAllModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getVideoType(BaseListObserver<AudioTypeBean> observer) {
        netApi.getAudioType("AUDIO_TYPE_VIDEO")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Issues the music screen's three read requests through the shared NetApi: banners, audio types
 * and one page of music. Each request runs on the IO scheduler, and its result goes to the
 * caller's observer on the Android main thread, so the observer callbacks can update views
 * directly.
 */
package com.calladex.motherbook.ui.audio.music.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MusicModel extends BaseModel implements IMusicContract.Model {

    private final NetApi netApi;

    public MusicModel() {
        // The API object is fetched once here and reused by all three calls.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        netApi.getBanner("5").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMusicType(BaseListObserver<AudioTypeBean> observer) {
        netApi.getAudioType("AUDIO_TYPE_RADIO").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> observer) {
        // The query map goes to the API as given, so paging and filter keys come from the caller.
        netApi.getMusicList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

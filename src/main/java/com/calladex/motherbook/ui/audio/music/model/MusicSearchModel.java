/*
 * Fetches one page of music for the search screen. The query map is sent through
 * NetApi.getMusicList on the IO scheduler, and the observer is called back on the Android main
 * thread.
 */
package com.calladex.motherbook.ui.audio.music.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MusicSearchModel extends BaseModel implements IMusicSearchContract.Model {
    @Override
    public void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> observer) {
        // Looks up the NetApi on every call instead of keeping it in a field.
        NetClient.getInstance().getNetApi().getMusicList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

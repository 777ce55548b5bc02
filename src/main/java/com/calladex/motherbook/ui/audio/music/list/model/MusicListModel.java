/*
 * Runs the two audio-list network requests for the presenter. Each request is subscribed on the
 * RxJava io scheduler and delivered on the Android main thread, so the observer callbacks, which
 * update views, always run on the UI thread.
 */
package com.calladex.motherbook.ui.audio.music.list.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.list.contract.IMusicListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MusicListModel extends BaseModel implements IMusicListContract.Model {

    @Override
    public void getMusicList(Map<String,String> params,BaseDataObserver<MusicListBean> observer) {
        NetClient.getInstance().getNetApi()
                .getMusicList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addCount(String id, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi()
                .addPlayCount(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

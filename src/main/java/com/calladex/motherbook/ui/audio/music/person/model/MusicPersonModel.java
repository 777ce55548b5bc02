/*
 * Supplies the episode list for the broadcaster screen. The query map is sent through
 * NetApi.getMusicList on the IO scheduler, and the result reaches the presenter's observer on the
 * Android main thread.
 */
package com.calladex.motherbook.ui.audio.music.person.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.person.contract.IMusicPersonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MusicPersonModel extends BaseModel implements IMusicPersonContract.Model {
    @Override
    public void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> observer) {
        NetClient.getInstance().getNetApi().getMusicList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Runs video searches for IVideoSearchContract by passing the caller's parameter map to
 * getVideoList. The VideoListBean result is delivered on the main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoSearchModel extends BaseModel implements IVideoSearchContract.Model {
    @Override
    public void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoListBean> observer) {
        // The search terms travel only inside the map, since this method adds no parameters of its
        // own.
        NetClient.getInstance()
                .getNetApi()
                .getVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Loads CenterVideoBean items for a given id through getCenterVideo for IVideoListContract. The
 * list reaches a BaseListObserver2 on the main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoListModel extends BaseModel implements IVideoListContract.Model {
    @Override
    public void getList(String id, BaseListObserver2<CenterVideoBean> observer) {
        // The id is passed unchanged. The io scheduler runs the request, and observeOn moves the
        // callbacks to the main thread.
        NetClient.getInstance()
                .getNetApi()
                .getCenterVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

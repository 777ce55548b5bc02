/*
 * Loads a video list for IVideoItemContract by passing the parameter map to NetApi's getVideoList.
 * It delivers the VideoListBean on the main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoItemModel extends BaseModel implements IVideoItemContract.Model {

    @Override
    public void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoListBean> observer) {
        // This is the same getVideoList endpoint that VideoModel.getVideoInfo and VideoSearchModel
        // use; only the caller's map tells the requests apart.
        NetClient.getInstance()
                .getNetApi()
                .getVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Loads video history for IVideoHistoryContract. The parameter map goes to getVideoHistoryList,
 * and the result reaches the observer on the main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoHistoryModel extends BaseModel implements IVideoHistoryContract.Model {

    @Override
    public void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoHistoryBean> observer) {
        // NetApi is looked up from the NetClient singleton on each call instead of being kept in a
        // field. The request runs on the io scheduler.
        NetClient.getInstance()
                .getNetApi()
                .getVideoHistoryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

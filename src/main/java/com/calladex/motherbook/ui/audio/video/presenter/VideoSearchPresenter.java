/*
 * Runs a video search with a parameter map built by the caller and hands the VideoListBean to the
 * view via setVideoInfo. The page-level loader is shown from the start callback to the end
 * callback. Any failure calls errorUI and discards the exception, so the view gets no message
 * about the cause.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoSearchContract;
import com.calladex.motherbook.ui.audio.video.model.VideoSearchModel;

import java.util.Map;

public class VideoSearchPresenter extends BasePresenter<IVideoSearchContract.View, IVideoSearchContract.Model> implements IVideoSearchContract.Presenter {
    @Override
    protected IVideoSearchContract.Model createModel() {
        return new VideoSearchModel();
    }

    @Override
    public void getVideoInfo(Map<String, String> params) {
        // Search terms and any other filters travel only inside params; this method adds nothing
        // to the map.
        mModel.getVideoInfo(params, new BaseDataObserver<VideoListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(VideoListBean bean) {
                mView.setVideoInfo(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

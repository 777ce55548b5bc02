/*
 * Fetches a VideoListBean for the given parameter map and passes it to the view through
 * setVideoInfo. Loading uses the page-level indicator, which is shown in onRequestStart and hidden
 * in onRequestEnd. A failure calls errorUI with no message, so the cause of the error never
 * reaches the view.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoItemContract;
import com.calladex.motherbook.ui.audio.video.model.VideoItemModel;

import java.util.Map;

public class VideoItemPresenter extends BasePresenter<IVideoItemContract.View, IVideoItemContract.Model> implements IVideoItemContract.Presenter {
    @Override
    protected IVideoItemContract.Model createModel() {
        return new VideoItemModel();
    }

    @Override
    public void getVideoInfo(Map<String, String> params) {
        // The map is forwarded untouched, so the caller must supply every query key.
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

/*
 * Requests video history information with a parameter map supplied by the caller and hands the
 * resulting VideoHistoryBean to the view through setVideoInfo. The page-level loading indicator is
 * shown at request start and removed at request end, so neither outcome branch has to hide it. A
 * failure only switches the view to its error state, and the exception itself is dropped.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoHistoryContract;
import com.calladex.motherbook.ui.audio.video.model.VideoHistoryModel;

import java.util.Map;

public class VideoHistoryPresenter extends BasePresenter<IVideoHistoryContract.View, IVideoHistoryContract.Model> implements IVideoHistoryContract.Presenter {
    @Override
    protected IVideoHistoryContract.Model createModel() {
        return new VideoHistoryModel();
    }

    @Override
    public void getVideoInfo(Map<String, String> params) {
        // The params map is forwarded as given; this presenter adds and checks no keys.
        mModel.getVideoInfo(params, new BaseDataObserver<VideoHistoryBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(VideoHistoryBean bean) {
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

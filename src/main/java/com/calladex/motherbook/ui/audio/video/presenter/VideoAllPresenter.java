/*
 * Fetches the list of video types through the model and hands it to the view with setVideoType.
 * The request is wrapped in the page-level loading indicator, which is shown when the request
 * starts and hidden when it ends. A failure only calls errorUI, so the exception is dropped and
 * the view gets no message about the cause.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoAllContract;
import com.calladex.motherbook.ui.audio.video.model.VideoAllModel;

import java.util.List;

public class VideoAllPresenter extends BasePresenter<IVideoAllContract.View, IVideoAllContract.Model> implements IVideoAllContract.Presenter {
    @Override
    protected IVideoAllContract.Model createModel() {
        return new VideoAllModel();
    }

    @Override
    public void getVideoType() {
        // The total count passed to onSuccess is ignored; only the list reaches the view.
        mModel.getVideoType(new BaseListObserver<AudioTypeBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<AudioTypeBean> list, int total) {
                mView.setVideoType(list);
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

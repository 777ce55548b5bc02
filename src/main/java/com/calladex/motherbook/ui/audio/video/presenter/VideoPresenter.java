/*
 * Drives a video screen with three independent requests: banners, video types, and a video list
 * queried by a parameter map. Each call builds its own observer and the presenter keeps no state
 * between them, so the calls can be issued in any order. The view receives the results through
 * setBanner, setVideoType and setVideoInfo. The requests differ in feedback: banners load with no
 * indicator; types use the page-level loader and errorUI; the video list uses a dialog loader and
 * an error dialog from ExceptionManager.handleException.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoContract;
import com.calladex.motherbook.ui.audio.video.model.VideoModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;
import java.util.Map;

public class VideoPresenter extends BasePresenter<IVideoContract.View, IVideoContract.Model> implements IVideoContract.Presenter {
    @Override
    protected IVideoContract.Model createModel() {
        return new VideoModel();
    }

    @Override
    public void getBanner() {
        // Banner loading shows no indicator, yet a failure still calls errorUI, so a banner error
        // alone can put the view into its error state.
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> list, int total) {
                mView.setBanner(list);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    @Override
    public void getVideoType() {
        // Matches the type request in the all-videos presenter: a page-level loader, errorUI on
        // failure, and the total in onSuccess ignored.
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

    @Override
    public void getVideoInfo(Map<String, String> params) {
        // Uses the dialog loader instead of the page-level one, and on failure shows an error
        // message rather than calling errorUI.
        mModel.getVideoInfo(params, new BaseDataObserver<VideoListBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(VideoListBean bean) {
                mView.setVideoInfo(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });


    }
}

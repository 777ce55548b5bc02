/*
 * Loads video detail for a view, records a view entry, and toggles collection, each as an
 * asynchronous model call whose observer forwards the result to the view. The two getDetail
 * overloads return different types, CenterVideoDetailBean and VideoDetailBean, and both are
 * delivered through setDetail, so the view must accept either. Detail loads use the page-level
 * loader and errorUI. The collect call uses a dialog loader instead. Failures in addRecord and
 * collect become a dialog message built by ExceptionManager.handleException.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.CenterVideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoDetailContract;
import com.calladex.motherbook.ui.audio.video.model.VideoDetailModel;
import com.calladex.motherbook.ui.community.bean.CollectBean;

import java.util.Map;

public class VideoDetailPresenter extends BasePresenter<IVideoDetailContract.View, IVideoDetailContract.Model> implements IVideoDetailContract.Presenter {
    @Override
    protected IVideoDetailContract.Model createModel() {
        return new VideoDetailModel();
    }

    @Override
    public void getDetail(String video_id, String user_id,String audiotemp_id) {
        // The three-argument form also sends audiotemp_id and expects a CenterVideoDetailBean, so
        // this setDetail call resolves to a different overload than the one in the two-argument
        // version.
        mModel.getDetail(video_id, user_id,audiotemp_id, new BaseDataObserver<CenterVideoDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(CenterVideoDetailBean bean) {
                mView.setDetail(bean);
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
    public void getDetail(String video_id,String user_id) {
        // The two-argument form sends only the video and user IDs and expects a VideoDetailBean,
        // with the same loading and error handling as the other overload.
        mModel.getDetail(video_id, user_id, new BaseDataObserver<VideoDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(VideoDetailBean bean) {
                mView.setDetail(bean);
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
    public void addRecord(Map<String, String> map) {
        // Recording runs silently: the start, success and end callbacks do nothing, so the user
        // sees no feedback unless the call fails, and then only an error dialog.
        mModel.addRecord(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void collect(Map<String, String> map) {
        // The CollectBean from the model is passed to collectSuccess unchanged. A dialog loader,
        // rather than the page-level one, covers the request from start to end.
        mModel.collect(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart () {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess (CollectBean collectBean){
                mView.collectSuccess(collectBean);
            }

            @Override
            public void onRequestEnd () {
                mView.dismissDialogLoading();

            }

            @Override
            public void onFailure (Throwable e){
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Fetches the list of CenterVideoBean entries for one audit_id and hands it to the view through
 * setList. Unlike the page-level presenters, it shows a dialog loader between request start and
 * end. A failure is reported as a dialog message produced by ExceptionManager.handleException, not
 * through errorUI.
 */
package com.calladex.motherbook.ui.audio.video.presenter;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoListContract;
import com.calladex.motherbook.ui.audio.video.model.VideoListModel;

import java.util.List;

public class VideoListPresenter extends BasePresenter<IVideoListContract.View, IVideoListContract.Model> implements IVideoListContract.Presenter {

    @Override
    protected IVideoListContract.Model createModel() {
        return new VideoListModel();
    }

    @Override
    public void getList(String audit_id) {
        // BaseListObserver2 passes a second int to onSuccess; it is ignored here, and only the
        // list is forwarded.
        mModel.getList(audit_id, new BaseListObserver2<CenterVideoBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CenterVideoBean> list, int i) {
                mView.setList(list);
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

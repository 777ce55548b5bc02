/*
 * Drives the user's reply list. Loading the list uses in-page loading and error states. Deleting a
 * reply uses a loading dialog and shows a failure as an error dialog. Both methods pass their map
 * to the matching model method with an observer that reports back to the view.
 */
package com.calladex.motherbook.ui.personal.community.presenter;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.personal.community.contract.IMyReplyContract;
import com.calladex.motherbook.ui.personal.community.model.MyReplyModel;

import java.util.List;
import java.util.Map;

public class MyReplyPresenter extends BasePresenter<IMyReplyContract.View, IMyReplyContract.Model> implements IMyReplyContract.Presenter {
    /**
     * Gives BasePresenter the model it stores in mModel.
     */
    @Override
    protected IMyReplyContract.Model createModel() {
        return new MyReplyModel();
    }

    @Override
    public void getReply(Map<String, String> map) {
        mModel.getReply(map, new BaseListObserver3<CommunityCommentBean>() {
            @Override
            public void onRequestStart() {
                // In-page loading, because this request fills the list itself.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CommunityCommentBean> list, int total) {
                // The total lets the view tell whether more replies remain beyond this page.
                mView.setReply(list, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Puts the page in its error state without any message.
                mView.errorUI();
            }
        });
    }

    @Override
    public void deleteComment(Map<String, String> map) {
        // Shows a dialog while the delete request runs.
        mModel.deleteComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // Only signals success; the view decides how to update the list.
                mView.deleteCommentSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the failure into what errorDialog accepts.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Connects the reply screen's view to CommunityReplyModel, which createModel supplies to the base
 * class as mModel. Each of the three calls wraps the view's map in a fresh observer. The
 * request-start and request-end callbacks show and dismiss the view's loading dialog. The failure
 * callback turns the throwable into an error dialog through ExceptionManager. The success callback
 * reports to the one matching view method.
 */
package com.calladex.motherbook.ui.community.reply.presenter;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.reply.contract.ICommunityReplyContract;
import com.calladex.motherbook.ui.community.reply.model.CommunityReplyModel;

import java.util.List;
import java.util.Map;

public class CommunityReplyPresenter extends BasePresenter<ICommunityReplyContract.View, ICommunityReplyContract.Model>
        implements ICommunityReplyContract.Presenter {
    @Override
    protected ICommunityReplyContract.Model createModel() {
        return new CommunityReplyModel();
    }

    @Override
    public void getCommentList(Map<String, String> map) {
        // The list observer's success callback receives both the page of replies and the server's
        // total count. The view uses that count to decide whether more pages remain.
        mModel.getCommentList(map, new BaseListObserver3<CommunityCommentBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CommunityCommentBean> data, int totalCount) {
                mView.setCommentList(data, totalCount);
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

    @Override
    public void sendComment(Map<String, String> map) {
        mModel.sendComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // The success payload is ignored here; the view reloads the list itself once it
                // hears the comment was posted.
                mView.commentSuccess();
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

    @Override
    public void deleteComment(Map<String, String> map) {
        mModel.deleteComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // This callback passes nothing back, so the view works out which item was deleted
                // from the position it stored before sending the request.
                mView.deleteCommentSuccess();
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

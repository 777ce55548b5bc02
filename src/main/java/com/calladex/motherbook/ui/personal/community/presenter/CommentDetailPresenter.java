/*
 * Drives the comment detail screen. Each presenter method hands its arguments to the model along
 * with an observer, and that observer forwards the outcome to the bound view. The detail, send and
 * delete requests show a loading dialog around the request. The comment list request shows none,
 * so reloading the list does not block the screen. Every failure is turned into an error dialog by
 * way of ExceptionManager. mModel and mView come from BasePresenter, with mModel built by
 * createModel.
 */
package com.calladex.motherbook.ui.personal.community.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.personal.community.contract.ICommentDetailContract;
import com.calladex.motherbook.ui.personal.community.model.CommentDetailModel;

import java.util.List;
import java.util.Map;

public class CommentDetailPresenter extends BasePresenter<ICommentDetailContract.View, ICommentDetailContract.Model> implements ICommentDetailContract.Presenter {

    /**
     * Supplies the model that BasePresenter stores in mModel.
     */
    @Override
    protected ICommentDetailContract.Model createModel() {
        return new CommentDetailModel();
    }

    @Override
    public void getCommentDetail(String id) {
        // The loading dialog is shown in the start hook and hidden in the end hook.
        mModel.getCommentDetail(id, new BaseDataObserver<CommunityCommentBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CommunityCommentBean data) {
                // Passes the server's comment object to the view unchanged.
                mView.setCommentDetail(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the throwable into what errorDialog accepts, rather
                // than showing it raw.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getCommentList(Map<String, String> map) {
        mModel.getCommentList(map, new BaseListObserver3<CommunityCommentBean>() {
            // Left empty, so fetching the comment list shows no loading dialog.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CommunityCommentBean> list, int total) {
                // Hands the page and the total count to the view, which can use them for paging.
                mView.setCommentList(list, total);
            }

            // Nothing to hide, because nothing was shown at the start.
            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // A list failure still raises an error dialog, even though the fetch showed no
                // loading dialog.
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
                // The view is only told that sending succeeded; no new comment data comes back.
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
        // Works like sendComment, with the same dialog and error handling, but success calls
        // deleteCommentSuccess.
        mModel.deleteComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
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

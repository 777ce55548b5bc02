/*
 * Connects the friends detail View to FriendsDetailModel. Each public method forwards its
 * arguments to the model with an anonymous observer that turns the request's lifecycle and outcome
 * into View calls. Loading the detail uses the full-screen loading state and errorUI. Follow,
 * unfollow, reply and the two deletions use a dialog spinner and errorDialog, with a message built
 * by ExceptionManager from the throwable. mView and mModel are inherited from BasePresenter.
 */
package com.calladex.motherbook.ui.friends.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.detail.contract.IFriendsDetailContract;
import com.calladex.motherbook.ui.friends.detail.model.FriendsDetailModel;

import java.util.Map;

public class FriendsDetailPresenter extends BasePresenter<IFriendsDetailContract.View, IFriendsDetailContract.Model> implements IFriendsDetailContract.Presenter {

    @Override
    protected IFriendsDetailContract.Model createModel() {
        // Returns a fresh FriendsDetailModel on each call; the request methods reach the model
        // through mModel.
        return new FriendsDetailModel();
    }

    @Override
    public void getFriendsDetail(String friendsId) {
        // The start hook shows the page loading view, success passes the FriendsBean to
        // setFriendsDetail, and the end hook hides the loading view again.
        mModel.getFriendsDetail(friendsId, new BaseDataObserver<FriendsBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(FriendsBean data) {
                mView.setFriendsDetail(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is not inspected, so any failure of the detail request shows the
                // same error page, unlike the other requests, which show a message.
                mView.errorUI();
            }
        });
    }

    /**
     * friendsId and userId are passed to the model in this order. cancelFollow uses the same order.
     */
    @Override
    public void follow(String friendsId, String userId) {
        // Start and end hooks show and dismiss a dialog spinner around the request; on success
        // only followSuccess is called, so the View must update any follow state it shows.
        mModel.follow(friendsId, userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.followSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException turns the throwable into what errorDialog
                // displays; every dialog-style request in this class handles failure this way.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void cancelFollow(String friendsId, String userId) {
        mModel.cancelFollow(friendsId, userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.cancelFollowSuccess();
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
    public void replyFriends(Map<String, String> map) {
        // The map is passed through unchanged; this presenter adds and checks no keys.
        mModel.replyFriends(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.replySuccess();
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
    public void delFriends(String friendsId, String userId) {
        // delReply has the same shape; its first argument is the reply id rather than the friends
        // id, and in both methods it comes before the user id.
        mModel.delFriends(friendsId, userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.delFriendsSuccess();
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
    public void delReply(String replyId, String userId) {
        mModel.delReply(replyId, userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.delReplySuccess();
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

/*
 * Carries out the friends-list screen's actions by calling the model with an observer that maps
 * each request stage onto the view. Loading the list uses the screen's own loading and error
 * states. Follow, cancel-follow and reply show a loading dialog and report failures as a dialog
 * message built by ExceptionManager. mModel and mView are inherited from BasePresenter, and
 * createModel supplies the model.
 */
package com.calladex.motherbook.ui.friends.list.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.list.contract.IFriendsListContract;
import com.calladex.motherbook.ui.friends.list.model.FriendsListModel;

import java.util.List;
import java.util.Map;

public class FriendsListPresenter extends BasePresenter<IFriendsListContract.View, IFriendsListContract.Model> implements IFriendsListContract.Presenter {
    @Override
    protected IFriendsListContract.Model createModel() {
        // Each call creates a fresh model, which looks up its own NetApi.
        return new FriendsListModel();
    }

    @Override
    public void getFriendsList(Map<String, String> params) {
        // Unlike the three actions below, the list request uses the screen's inline loading and
        // error states rather than a dialog.
        mModel.getFriends(params, new BaseListObserver<FriendsBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<FriendsBean> lists, int totalPage) {
                // The observer's totalPage is passed unchanged as the view's count argument.
                mView.setFriendsList(lists, totalPage);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable t) {
                // The throwable is not passed on; the view only switches to its error state, with
                // no message.
                mView.errorUI();
            }
        });
    }

    @Override
    public void follow(String friendsId, String userId) {
        // Follow, cancel-follow and reply share one pattern: a loading dialog around the request,
        // one success callback that ignores the empty NoDataModel payload, and a failure turned
        // into a dialog message.
        mModel.follow(friendsId, userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.followSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                // ExceptionManager.handleException converts the throwable into the value
                // errorDialog displays.
                mView.errorDialog(ExceptionManager.handleException(t));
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
                // The view is told only that the call succeeded, not which friend was unfollowed,
                // so it must track that itself.
                mView.cancelFollowSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                mView.errorDialog(ExceptionManager.handleException(t));
            }
        });
    }

    @Override
    public void replyFriends(Map<String, String> params) {
        // params are passed to the model untouched; the caller is responsible for building the
        // reply fields.
        mModel.replyFriends(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.replySuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                mView.errorDialog(ExceptionManager.handleException(t));
            }
        });
    }
}

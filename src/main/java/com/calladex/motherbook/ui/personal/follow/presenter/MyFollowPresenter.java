/*
 * Connects the follow screen to MyFollowModel: each request from the view is forwarded with an
 * observer whose callbacks drive the view's loading indicators and results. Listing uses
 * full-screen loading and error states. Cancelling uses a dialog spinner and an error dialog, so
 * an unfollow attempt does not replace the list.
 */
package com.calladex.motherbook.ui.personal.follow.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.personal.follow.contract.IMyFollowContract;
import com.calladex.motherbook.ui.personal.follow.model.MyFollowModel;

import java.util.List;
import java.util.Map;

public class MyFollowPresenter extends BasePresenter<IMyFollowContract.View, IMyFollowContract.Model> implements IMyFollowContract.Presenter {
    @Override
    protected IMyFollowContract.Model createModel() {
        return new MyFollowModel();
    }

    @Override
    public void getFollowList(Map<String, String> map) {
        // onRequestEnd ends the loading state, which in the activity also releases the
        // pull-to-refresh header or footer, and a failure swaps the content for the error layout.
        mModel.getFollowList(map, new BaseListObserver3<FollowBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<FollowBean> list, int totalPages) {
                mView.setFollowList(list, totalPages);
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
    public void cancelFollow(Map<String, String> map) {
        mModel.cancelFollow(map, new BaseDataObserver<FollowBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(FollowBean followBean) {
                mView.cancelFollowSuccess(followBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into a displayable message before the
                // dialog shows it.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Links the publish screen to SendAskModel. Each public method passes its arguments straight to
 * the model, together with a fresh BaseNoDataObserver that drives the view. That observer shows a
 * loading dialog when the request starts and hides it when the request ends. On success it calls
 * sendFriendSuccess or sendAskSuccess, depending on the kind of post, and it routes any error
 * through ExceptionManager into an error dialog. mModel and mView come from BasePresenter.
 */
package com.calladex.motherbook.ui.ask.send.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.ask.send.contract.ISendAskContract;
import com.calladex.motherbook.ui.ask.send.model.SendAskModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendAskPresenter extends BasePresenter<ISendAskContract.View, ISendAskContract.Model> implements ISendAskContract.Presenter {
    @Override
    protected ISendAskContract.Model createModel() {
        return new SendAskModel();
    }

    @Override
    public void sendFriends(List<MultipartBody.Part> picList, String userid, String contents, String type) {
        // Picture friend post: the user id, text and type string are passed on unchanged.
        mModel.sendFriends(picList, userid, contents, type, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel t) {
                mView.sendFriendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the raw Throwable into what errorDialog displays.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void sendFriends(Map<String, RequestBody> params) {
        // Text-only friend post, with the same callbacks as the picture version, so the view
        // cannot tell which form was sent.
        mModel.sendFriends(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel t) {
                mView.sendFriendSuccess();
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
    public void sendAsk(List<MultipartBody.Part> picList, Map<String, String> params) {
        mModel.sendAsk(picList, params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel t) {
                // Uses the question-specific success callback, which lets the view refresh
                // question lists instead of only closing.
                mView.sendAskSuccess();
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
    public void sendAsk(Map<String, RequestBody> params) {
        // Text-only question: every field, including the doctor and reply ids, arrives already as
        // a RequestBody.
        mModel.sendAsk(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel t) {
                mView.sendAskSuccess();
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

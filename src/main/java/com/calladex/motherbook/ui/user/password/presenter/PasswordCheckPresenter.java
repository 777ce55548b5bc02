/*
 * Connects the SMS check screen to its model. Each request method builds a BaseNoDataObserver
 * whose callbacks drive the View: a loading dialog when the request starts, its dismissal when the
 * request ends, the matching View method on success, and an error dialog for failures after
 * ExceptionManager.handleException. The requests go through mModel and mView, which are inherited
 * from BasePresenter, and createModel supplies PasswordCheckModel as the model.
 */
package com.calladex.motherbook.ui.user.password.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.password.contract.IPasswordCheckContract;
import com.calladex.motherbook.ui.user.password.model.PasswordCheckModel;

public class PasswordCheckPresenter extends BasePresenter<IPasswordCheckContract.View, IPasswordCheckContract.Model> implements IPasswordCheckContract.Presenter {

    @Override
    protected IPasswordCheckContract.Model createModel() {
        return new PasswordCheckModel();
    }

    @Override
    public void sendSms(String mobile, String type) {
        mModel.sendSms(mobile, type, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.sendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is not shown directly; it is first converted by
                // ExceptionManager.handleException, and the converted result is what the view's
                // error dialog receives.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void verifySms(String mobile, String type, String code) {

        // Uses the same callback pattern as sendSms. Only onSuccess differs: it calls
        // verifySuccess, which on PasswordCheckActivity opens the screen for setting the new
        // password.
        mModel.verifySms(mobile, type, code, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.verifySuccess();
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

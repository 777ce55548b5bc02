/*
 * Drives the password reset screen. updatePassword hands the mobile number and password to
 * PasswordModel and answers through a BaseNoDataObserver: it shows a loading dialog when the
 * request starts and hides it when the request ends, calls updateSuccess on success, and on
 * failure shows errorDialog after ExceptionManager.handleException.
 */
package com.calladex.motherbook.ui.user.password.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.password.contract.IPasswordContract;
import com.calladex.motherbook.ui.user.password.model.PasswordModel;

public class PasswordPresenter extends BasePresenter<IPasswordContract.View, IPasswordContract.Model> implements IPasswordContract.Presenter {

    @Override
    protected IPasswordContract.Model createModel() {
        return new PasswordModel();
    }

    @Override
    public void updatePassword(String mobile, String password) {

        // The password is passed on exactly as the view supplied it; PasswordActivity has already
        // turned it into an MD5 digest before this call.
        mModel.updatePassword(mobile, password, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.updateSuccess();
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

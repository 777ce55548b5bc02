/*
 * Runs the password registration request through RegisterPasswordModel and maps its observer
 * callbacks onto the View. It shows a loading dialog at start and calls registerSuccess on
 * success. It dismisses the dialog at request end and shows an error dialog built from the
 * exception on failure.
 */
package com.calladex.motherbook.ui.user.register.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.register.contract.IRegisterPasswordContract;
import com.calladex.motherbook.ui.user.register.model.RegisterPasswordModel;

public class RegisterPasswordPresenter extends BasePresenter<IRegisterPasswordContract.View, IRegisterPasswordContract.Model>
        implements IRegisterPasswordContract.Presenter {

    @Override
    protected IRegisterPasswordContract.Model createModel() {
        // Provides the model instance reached through mModel.
        return new RegisterPasswordModel();
    }

    @Override
    public void register(String phone, String password) {
        mModel.register(phone, password, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.registerSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is converted by ExceptionManager.handleException before it reaches
                // errorDialog.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

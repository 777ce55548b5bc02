/*
 * Drives the registration screen's network steps: sending and verifying an SMS code, logging in,
 * adding a book and updating the user. Each method hands its arguments to RegisterModel with a
 * fresh observer. The observer shows a loading dialog when the request starts, forwards the result
 * to the matching View success callback and dismisses the dialog when the request ends. On failure
 * it reports through errorDialog after ExceptionManager converts the throwable. The presenter
 * keeps no state of its own, so nothing here enforces an order between the steps, such as
 * verifying before logging in.
 */
package com.calladex.motherbook.ui.user.register.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.register.contract.IRegisterContract;
import com.calladex.motherbook.ui.user.register.model.RegisterModel;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<IRegisterContract.View, IRegisterContract.Model>
        implements IRegisterContract.Presenter {

    @Override
    protected IRegisterContract.Model createModel() {
        // Supplies RegisterModel, which all five methods reach through mModel.
        return new RegisterModel();
    }

    @Override
    public void sendSms(String phone, String type) {
        // The type is forwarded untouched, and this presenter does not check that verifySms uses
        // the same type as the earlier sendSms.
        mModel.sendSms(phone, type, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.sendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Every method here has the same failure path: errorDialog receives the
                // ExceptionManager result, not the raw throwable.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void verifySms(String phone, String type, String code) {
        mModel.verifySms(phone, type, code, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                // Success carries no data, so verifySuccess is the only sign that the code was
                // accepted.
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

    @Override
    public void login(Map<String, String> params) {
        mModel.login(params, new BaseDataObserver<UserBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean bean) {
                // The UserBean is passed to the View unchanged, and this presenter does not store
                // it.
                mView.loginSuccess(bean);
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
    public void addBook(String userId, String expectedDate, String recordPlace) {
        mModel.addBook(userId, expectedDate, recordPlace, new BaseDataObserver<String>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String bookId) {
                // The server-issued book id goes straight to addBookSuccess and is not kept by the
                // presenter.
                mView.addBookSuccess(bookId);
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
    public void updateUser(Map<String, String> params) {
        // The params map reaches the model as given, with no checks on its keys.
        mModel.updateUser(params, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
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

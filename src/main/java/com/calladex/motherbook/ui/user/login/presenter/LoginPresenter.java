/*
 * Connects the login View to LoginModel: each public method forwards its arguments to the model
 * method of the same name, together with an anonymous observer built here. Most observers show a
 * loading dialog when the request starts and hide it when it ends. They hand the result to one
 * View success method and pass any error through ExceptionManager.handleException to the view's
 * errorDialog. getVersion is the exception and runs silently. The model and view are the inherited
 * mModel and mView fields.
 */
package com.calladex.motherbook.ui.user.login.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.user.bean.UserBean;
import com.calladex.motherbook.ui.user.login.contract.ILoginContract;
import com.calladex.motherbook.ui.user.login.model.LoginModel;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContract.View, ILoginContract.Model> implements ILoginContract.Presenter {

    /**
     * Returns a new LoginModel on each call, so the model type is fixed here rather than passed
     * in.
     */
    @Override
    protected ILoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void login(Map<String, String> requestBody) {
        mModel.login(requestBody, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean data) {
                // The UserBean goes straight to the view, and this presenter does not store it.
                mView.loginSuccess(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The Throwable is converted by ExceptionManager first, so the view receives the
                // converted value and not the raw exception.
                mView.errorDialog(ExceptionManager.handleException(e));
            }

        });
    }

    @Override
    public void sendSms(String receiver, String templateId) {
        mModel.sendSms(receiver, templateId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // The NoDataModel payload is ignored, and only the fact of success reaches the
                // view.
                mView.sendSuccess();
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
    public void verifySms(String receiver, String templateId, String content) {
        mModel.verifySms(receiver, templateId, content, new BaseNoDataObserver() {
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

    @Override
    public void getVersion() {
        // Unlike the other requests, this one shows no loading dialog and its failure callback is
        // empty, so on an error the view gets neither an error dialog nor a setVersion call.
        mModel.getVersion(new BaseDataObserver<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                mView.setVersion(data);
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onRequestStart() {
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
            public void onSuccess(String data) {
                // The String delivered by the request is handed to the view as is.
                mView.addBookSuccess(data);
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
    public void updateUser( Map<String, String> requestBody) {
        mModel.updateUser(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // Success carries no data, so the view only learns that the update finished and
                // gets no updated UserBean back.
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

    @Override
    public void loginByWx(String openId) {
        mModel.loginByWx(openId,new BaseDataObserver<UserBean>(){
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean data) {
                // Reuses loginSuccess, so the view handles this result exactly as it handles the
                // result of login.
                mView.loginSuccess(data);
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

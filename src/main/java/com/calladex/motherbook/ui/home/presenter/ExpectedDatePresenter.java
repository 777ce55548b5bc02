/*
 * Drives three ExpectedDateModel requests for the view: updating user fields from a map, fetching
 * a calculated value for an account, and fetching that account's user record. Only the update
 * shows a loading dialog; the other two run with no loading feedback. Failure handling differs per
 * request. The update shows ExceptionManager's text, the calculation shows the raw exception
 * message, and the user fetch ignores errors.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.home.contract.IExpectedDateContract;
import com.calladex.motherbook.ui.home.model.ExpectedDateModel;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

public class ExpectedDatePresenter extends BasePresenter<IExpectedDateContract.View,IExpectedDateContract.Model> implements IExpectedDateContract.Presenter {

    @Override
    protected IExpectedDateContract.Model createModel() {
        return new ExpectedDateModel();
    }

    @Override
    public void updateUser(Map<String, String> map) {
        // The response is a NoDataModel, so success carries no data to the view, only the
        // updateSuccess signal.
        mModel.updateUser(map, new BaseNoDataObserver() {
            @Override
            public void onSuccess(NoDataModel s) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getCalcEdc(String account) {
        // The returned string goes to getCalcEdc's view callback as received; no parsing happens
        // here.
        mModel.getCalcEdc(account, new BaseDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.getCalcEdcSuc(s);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(throwable.getMessage());
            }

            // Empty start and end hooks mean no loading indicator appears for this request.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }

    @Override
    public void getUser(String account) {
        mModel.getUser(account, new BaseDataObserver<UserBean>() {


            @Override
            public void onSuccess(UserBean model) {
                mView.saveUser(model);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }
}

/*
 * Turns each view request into a Model call and adapts the result back to the view. Every request
 * shows the loading dialog in onRequestStart and dismisses it in onRequestEnd. A success goes to
 * the matching View callback, and a failure appears as an error dialog built by ExceptionManager.
 * mModel comes from createModel and mView is the attached view, both inherited from BasePresenter.
 */
package com.calladex.motherbook.ui.user.select.date.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.select.date.contract.ISelectDateContract;
import com.calladex.motherbook.ui.user.select.date.model.SelectDateModel;

import java.util.Map;

public class SelectDatePresenter extends BasePresenter<ISelectDateContract.View, ISelectDateContract.Model> implements ISelectDateContract.Presenter {

    @Override
    protected ISelectDateContract.Model createModel() {
        // Each presenter gets its own SelectDateModel.
        return new SelectDateModel();
    }

    @Override
    public void addBook(String uid, String expectedeDcTime, String position) {
        mModel.addBook(uid,expectedeDcTime,position, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }
            @Override
            public void onSuccess(String data) {
                // The String is the new book's id; the activity stores it and continues with
                // addStage.
                mView.addBookSuccess(data);
            }
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }
            @Override
            public void onFailure(Throwable e) {
                // handleException converts the Throwable into the text the error dialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }

        });
    }
    @Override
    public void addStage(Map<String, String> params) {
        mModel.addStage(params, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }
            @Override
            public void onSuccess(String model) {
                // The activity uses this String as the stage id in the user update that follows.
                mView.addStageSuccess(model);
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
        mModel.updateUser(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                // The update returns no payload, so the NoDataModel is ignored and the view only
                // learns that it worked.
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

/*
 * Turns each View request into a Model call with an observer that wraps it in a loading dialog.
 * That observer forwards the result to the matching View callback and, on failure, shows an error
 * dialog built from the exception. mModel and mView come from the base presenter, and the model is
 * the one createModel returns. The presenter keeps no state of its own between calls.
 */
package com.calladex.motherbook.ui.user.select.prepare.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.select.prepare.contract.ISubmitPrepareContract;
import com.calladex.motherbook.ui.user.select.prepare.model.SubmitPrepareModel;

import java.util.Map;

public class SubmitPreparePresenter extends BasePresenter<ISubmitPrepareContract.View, ISubmitPrepareContract.Model>
        implements ISubmitPrepareContract.Presenter  {


    @Override
    protected ISubmitPrepareContract.Model createModel() {
        return new SubmitPrepareModel();
    }

    @Override
    public void addBook(String uid, String expectedDate, String city) {
        // The String passed to onSuccess is the new book id, which the View uses for the following
        // stage request.
        mModel.addBook(uid,expectedDate,city,new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String data) {
                mView.addBookSuccess(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into what the error dialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void addStage(Map<String, String> params) {
        mModel.addStage(params,new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String data) {
                // Here the String is passed on as the stage id, which the View sends as
                // basemanualstatusId.
                mView.addStageSuccess(data);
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
        // Uses the no-data observer since only success matters; the NoDataModel body is ignored.
        mModel.updateUser(params,new BaseNoDataObserver(){
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The View then saves the fields locally and leaves the screen.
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

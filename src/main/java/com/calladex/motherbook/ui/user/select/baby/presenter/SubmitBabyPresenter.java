/*
 * Turns each view request into a model call, with an observer that drives the view: a loading
 * dialog on request start, the matching success callback with the server result, dismissal on
 * request end, and an error dialog on failure. The three methods differ only in which model call
 * and view callback they use; chaining them is left to the view.
 */
package com.calladex.motherbook.ui.user.select.baby.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.select.baby.contract.ISubmitBabyContract;
import com.calladex.motherbook.ui.user.select.baby.model.SubmitBabyModel;

import java.util.Map;

public class SubmitBabyPresenter extends BasePresenter<ISubmitBabyContract.View,ISubmitBabyContract.Model> implements ISubmitBabyContract.Presenter {

    @Override
    protected ISubmitBabyContract.Model createModel() {
        return new SubmitBabyModel();
    }

    @Override
    public void addBook(String uid, String expectedDate, String city) {
        mModel.addBook(uid,expectedDate,city, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String bookId) {
                // The returned book id goes to the view, which stores it and goes on to save the
                // stage.
                mView.addBookSuccess(bookId);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                // ExceptionManager turns the throwable into the text the error dialog shows, so
                // failures reach the user instead of being dropped.
                mView.errorDialog(ExceptionManager.handleException(t));
            }
        });
    }

    @Override
    public void addStage(Map<String, String> map) {
        mModel.addStage(map, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String baseManualStatusId) {
                // The new stage record's id is passed on, because the view needs it for the user
                // update.
                mView.addStageSuccess(baseManualStatusId);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                mView.errorDialog(ExceptionManager.handleException(t));
            }
        });
    }

    @Override
    public void updateUser(Map<String, String> map) {
        mModel.updateUser(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // The response carries no data, so only the fact of success is forwarded.
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                mView.errorDialog(ExceptionManager.handleException(t));
            }
        });
    }
}

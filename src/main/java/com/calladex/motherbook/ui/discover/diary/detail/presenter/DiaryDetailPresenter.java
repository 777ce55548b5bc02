/*
 * Connects the detail screen to its model for loading, pinning and deleting a diary. Each method
 * passes the diary id to the model with an observer that shows a loading indicator at request
 * start and hides it at request end. The outcome goes to the matching view callback. Fetching uses
 * the page-level loading state and errorUI on failure. Pinning and deleting use a dialog spinner
 * and report failures as a message from ExceptionManager.
 */
package com.calladex.motherbook.ui.discover.diary.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.detail.contract.IDiaryDetailContract;
import com.calladex.motherbook.ui.discover.diary.detail.model.DiaryDetailModel;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DiaryDetailPresenter extends BasePresenter<IDiaryDetailContract.View, IDiaryDetailContract.Model> implements IDiaryDetailContract.Presenter {
    @Override
    protected IDiaryDetailContract.Model createModel() {
        return new DiaryDetailModel();
    }
    @Override
    public void getDetail(String diary_id) {
        // Uses the full-page loading and error states, because without the fetched entry the
        // screen has nothing to show.
        mModel.getDetail(diary_id, new BaseDataObserver<DiaryListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }
            @Override
            public void onSuccess(DiaryListBean model) {
                // The view ignores a null result, so an empty success leaves the screen unchanged.
                mView.setDetail(model);
            }
            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }
            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
    @Override
    public void setTop(String diary_id) {
        // Leaves the visible pin state to the view, which flips its own flag only after this
        // success callback.
        mModel.setTop(diary_id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }
            @Override
            public void onSuccess(NoDataModel model) {
                mView.setTopSuccess();
            }
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }
            @Override
            public void onFailure(Throwable e) {
                // Turns the throwable into a readable message for the error dialog, keeping the
                // screen's content in place.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
    @Override
    public void del(String diary_id) {
        // Deletes without a confirmation step; the activity asks for confirmation before it calls
        // this method.
        mModel.del(diary_id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }
            @Override
            public void onSuccess(NoDataModel model) {
                mView.delSuccess();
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

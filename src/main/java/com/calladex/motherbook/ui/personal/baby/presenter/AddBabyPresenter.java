/*
 * Bridges the add-baby view and AddBabyModel. Each call hands the model an anonymous observer. The
 * observer shows a blocking loading dialog when the request starts, forwards the result to the
 * matching view callback, and on failure shows an error dialog built by ExceptionManager. It
 * dismisses the dialog when the request ends. mModel comes from createModel and mView is the
 * attached view; neither is declared in this class.
 */
package com.calladex.motherbook.ui.personal.baby.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.ui.personal.baby.contract.IAddBabyContract;
import com.calladex.motherbook.ui.personal.baby.model.AddBabyModel;

import java.util.Map;

import okhttp3.MultipartBody;

public class AddBabyPresenter extends BasePresenter<IAddBabyContract.View, IAddBabyContract.Model> implements IAddBabyContract.Presenter {

    @Override
    protected IAddBabyContract.Model createModel() {
        return new AddBabyModel();
    }

    @Override
    public void upload(MultipartBody.Part body) {
        mModel.upload(body, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String mImgUrl) {
                // The server's string reply is passed on unchanged. AddBabyActivity keeps it as
                // the avatar URL for the next submit.
                mView.uploadSuccess(mImgUrl);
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
    public void addStage(Map<String, String> params) {
        mModel.addStage(params, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String result) {
                mView.addStageSuccess(result);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Only this failure path also logs the raw exception message before showing the
                // error dialog.
                LogUtil.e(e.getMessage());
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
            public void onSuccess(NoDataModel result) {
                // The response carries no data, so the view only receives a completion signal.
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

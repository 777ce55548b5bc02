/*
 * Bridges the baby management view and BabyManageModel through anonymous observers. The list load
 * uses the page-level loading and error state. Updating the user and deleting a stage use a
 * blocking loading dialog and an error dialog built by ExceptionManager. In each case
 * onRequestStart and onRequestEnd bracket the request, and the result or failure is routed to the
 * matching view method.
 */
package com.calladex.motherbook.ui.personal.baby.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.personal.baby.contract.IBabyManageContract;
import com.calladex.motherbook.ui.personal.baby.model.BabyManageModel;

import java.util.List;
import java.util.Map;

public class BabyManagePresenter extends BasePresenter<IBabyManageContract.View, IBabyManageContract.Model> implements IBabyManageContract.Presenter {

    @Override
    protected IBabyManageContract.Model createModel() {
        return new BabyManageModel();
    }

    @Override
    public void getStageList(String id) {
        mModel.getStageList(id, new BaseListObserver<StageBean>() {
            @Override
            public void onRequestStart() {
                // Unlike the update and delete calls, the list uses showUILoading and errorUI
                // rather than dialogs. A failed load therefore shows the error state instead of a
                // message.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<StageBean> list, int total) {
                // The total from the list response is ignored; only the items reach the view.
                mView.setStage(list);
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
    public void updateUser(Map<String, String> params) {
        mModel.updateUser(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel result) {
                // The response carries no data, so the view only learns that the update finished.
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
    public void delStage(Map<String, String> params) {
        mModel.delStage(params, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String result) {
                // The server's string result is discarded; the view is only told that the delete
                // succeeded.
                mView.delStageSuccess();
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

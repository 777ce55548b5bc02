/*
 * Each request gets a fresh observer from listObserver or saveObserver, which pass the model's
 * callbacks on to the view. Lists go to setList and saved changes go to setSuccess. getList and
 * getAddList both use listObserver, so whichever screen holds the view gets the same callbacks.
 * Indicators open in onRequestStart and close in onRequestEnd.
 */
package com.calladex.motherbook.ui.discover.prepare.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;
import com.calladex.motherbook.ui.discover.prepare.contract.IPrepareInfoContract;
import com.calladex.motherbook.ui.discover.prepare.model.PrepareInfoModel;

import java.util.Map;

/**
 * Lists load with the page loading UI and its error state. Changes report failure in a dialog;
 * ticking the checklist shows no spinner, because the view has already moved the item.
 */
public class PrepareInfoPresenter extends BasePresenter<IPrepareInfoContract.View, IPrepareInfoContract.Model> implements IPrepareInfoContract.Presenter {
    @Override
    protected IPrepareInfoContract.Model createModel() {
        return new PrepareInfoModel();
    }

    @Override
    public void getList(String userId, String type) {
        mModel.getList(userId, type, listObserver());
    }

    @Override
    public void setFinishStatus(String userId, String modelType, String id) {
        // false means no loading dialog is shown, but a failure still shows errorDialog.
        mModel.setFinishStatus(userId, modelType, id, saveObserver(false));
    }

    @Override
    public void getAddList(String userId, String type) {
        mModel.getAddList(userId, type, listObserver());
    }

    @Override
    public void setAddStatus(String userId, String modelType, String id) {
        // Adding or removing items shows the loading dialog while the request runs.
        mModel.setAddStatus(userId, modelType, id, saveObserver(true));
    }

    @Override
    public void addItem(Map<String, String> map) {
        mModel.addItem(map, saveObserver(true));
    }

    /**
     * The page loading state covers the whole list, and a failure switches it to the error state.
     * The activity's retry listener then reloads.
     */
    private BaseDataObserver<PrepareListBean> listObserver() {
        return new BaseDataObserver<PrepareListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(PrepareListBean data) {
                mView.setList(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        };
    }

    /**
     * withDialog is captured by the anonymous observer, so both the start and end callbacks check
     * the same value.
     */
    private BaseNoDataObserver saveObserver(boolean withDialog) {
        return new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                if (withDialog) mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // AddPrepareItemActivity reloads its list on this callback, so a success always
                // leads to a fresh getAddList.
                mView.setSuccess();
            }

            @Override
            public void onRequestEnd() {
                if (withDialog) mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is turned into a message by ExceptionManager before the dialog
                // shows it.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        };
    }
}

/*
 * Connects the check list screen to CheckListModel and turns each observer callback into a call on
 * the View. getList loads the schedule for an expected birth date and user: it shows a loading
 * indicator around the request and switches to an error UI on failure. updateCheck sends a change
 * for one item without showing loading and reports failures in an error dialog. Both methods use
 * mModel and mView from BasePresenter, so these must be set before either is called.
 */
package com.calladex.motherbook.ui.discover.check.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;
import com.calladex.motherbook.ui.discover.check.contract.ICheckListContract;
import com.calladex.motherbook.ui.discover.check.model.CheckListModel;

import java.util.List;

public class CheckListPresenter extends BasePresenter<ICheckListContract.View, ICheckListContract.Model> implements ICheckListContract.Presenter {
    @Override
    protected ICheckListContract.Model createModel() {
        return new CheckListModel();
    }

    @Override
    public void getList(String expectedBirthDate, String userId) {
        mModel.getList(expectedBirthDate, userId, new BaseListObserver<CheckTimeBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CheckTimeBean> checkTimeBeans, int emptyTip) {
                // emptyTip is not used here; the list is passed on as received.
                mView.setList(checkTimeBeans);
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
    public void updateCheck(String user_id, String pid) {
        // This request shows no loading indicator, so its start and end callbacks do nothing.
        mModel.updateCheck(user_id, pid, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into the value that errorDialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Connects the vaccine list screen to its model for two requests. Loading a list wraps the call in
 * loading and error-screen feedback and passes the bean's vaccine entries to the view; marking a
 * vaccine runs with no loading indicator and reports failures as a dialog.
 */
package com.calladex.motherbook.ui.discover.vaccine.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineListContract;
import com.calladex.motherbook.ui.discover.vaccine.model.VaccineListModel;

public class VaccineListPresenter extends BasePresenter<IVaccineListContract.View, IVaccineListContract.Model> implements IVaccineListContract.Presenter {

    @Override
    protected IVaccineListContract.Model createModel() {
        return new VaccineListModel();
    }

    @Override
    public void getList(String id) {
        mModel.getList(id, new BaseDataObserver<VaccineListBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(VaccineListBean bean) {
                // Only the vaccineid list from the bean reaches the view; any other fields of
                // VaccineListBean are dropped here.
                mView.setList(bean.getVaccineid());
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
    public void setCheck(String userId, String vaccineId) {
        // The start and end hooks are left empty, so marking a vaccine shows no loading state over
        // the list.
        mModel.setCheck(userId, vaccineId, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {}

            @Override
            public void onSuccess(NoDataModel model) {
                mView.checkSuccess();
            }

            @Override
            public void onRequestEnd() {}

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into the dialog's content, unlike getList,
                // which only switches to the error screen.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });

    }
}

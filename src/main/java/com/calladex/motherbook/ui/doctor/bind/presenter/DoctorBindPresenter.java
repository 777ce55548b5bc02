/*
 * Turns view requests into model calls and maps each request's lifecycle onto the view. A loading
 * dialog shows when the request starts and is dismissed when it ends, successful data goes to the
 * matching view callback, and a failure is converted by ExceptionManager into an error dialog. All
 * three methods follow this pattern and share only the mModel and mView fields.
 */
package com.calladex.motherbook.ui.doctor.bind.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.bind.contract.IDoctorBindContract;
import com.calladex.motherbook.ui.doctor.bind.model.DoctorBindModel;

import java.util.List;

public class DoctorBindPresenter extends BasePresenter<IDoctorBindContract.View, IDoctorBindContract.Model> implements IDoctorBindContract.Presenter {
    @Override
    protected IDoctorBindContract.Model createModel() {
        return new DoctorBindModel();
    }

    @Override
    public void getHospital(String provinceId, String cityId, String countyId) {
        mModel.getHospital(provinceId, cityId, countyId, new BaseListObserver<HospitalBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<HospitalBean> data, int totalPages) {
                mView.setHospital(data);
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
    public void getDoctor(String hosId) {
        mModel.getDoctor(hosId, new BaseListObserver<DoctorBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<DoctorBean> data, int totalPages) {
                mView.setDoctor(data);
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
    public void bindDoctor(String uid, String doctorId) {
        mModel.bindDoctor(uid, doctorId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.bindSuccess();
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

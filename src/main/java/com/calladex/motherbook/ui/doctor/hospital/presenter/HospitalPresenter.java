/*
 * Turns view requests into model calls, each with an anonymous BaseListObserver that maps request
 * start, success, end and failure onto view updates. The hospital request shows a loading dialog
 * and reports failures in an error dialog built by ExceptionManager. Both area requests use the
 * in-layout loading state and its error view instead. mModel comes from createModel and mView from
 * the BasePresenter superclass.
 */
package com.calladex.motherbook.ui.doctor.hospital.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.hospital.contract.IHospitalContract;
import com.calladex.motherbook.ui.doctor.hospital.model.HospitalModel;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;

public class HospitalPresenter extends BasePresenter<IHospitalContract.View, IHospitalContract.Model> implements IHospitalContract.Presenter{
    @Override
    protected IHospitalContract.Model createModel() {
        return new HospitalModel();
    }

    @Override
    public void getHospital(String lng,String lat,String areaId) {
        mModel.getHospital(lng, lat,areaId,new BaseListObserver<HospitalBean>() {
            @Override
            public void onRequestStart() {
                // Hospital loads use the dialog indicator and area loads the in-layout one; the
                // matching dismiss call is in onRequestEnd.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<HospitalBean> list, int code) {
                mView.setHospital(list);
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
    public void getArea(String city) {
        mModel.getArea(city, new BaseListObserver<CityBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CityBean> list, int code) {
                mView.setArea(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // errorUI takes no argument, so area failures drop the exception detail.
                mView.errorUI();
            }
        });
    }

    @Override
    public void getAreaList(String cityId) {
        mModel.getAreaList(cityId, new BaseListObserver<CityBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CityBean> list, int code) {
                // Success goes to setArea, the same view method getArea uses, so both area
                // requests end in the activity's setArea handling.
                mView.setArea(list);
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
}

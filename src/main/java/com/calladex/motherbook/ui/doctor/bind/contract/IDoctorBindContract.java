/*
 * Declares the view, presenter and model roles for binding the user to a doctor. The presenter
 * hands each request to the model together with an observer, and reports the outcome to the view
 * through its three callbacks.
 */
package com.calladex.motherbook.ui.doctor.bind.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;

import java.util.List;

public interface IDoctorBindContract {
    interface View extends IView {
        void setHospital(List<HospitalBean> list);

        void setDoctor(List<DoctorBean> list);

        void bindSuccess();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The three ids narrow the hospital search to a province, city and county, and the results
         * come back through View.setHospital.
         */
        void getHospital(String provinceId, String cityId, String countyId);

        void getDoctor(String hosId);

        /**
         * uid identifies the current user, and success is reported through View.bindSuccess.
         */
        void bindDoctor(String uid, String doctorId);
    }

    interface Model extends IModel {
        /**
         * 省市区id
         */
        void getHospital(String provinceId, String cityId, String countyId, BaseListObserver<HospitalBean> observer);

        void getDoctor(String hosId, BaseListObserver<DoctorBean> observer);

        void bindDoctor(String uid, String doctorId, BaseNoDataObserver observer);
    }
}

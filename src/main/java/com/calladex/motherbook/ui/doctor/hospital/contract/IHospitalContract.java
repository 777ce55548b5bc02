/*
 * Defines the MVP contract for the hospital screen. The view receives hospital and area lists. The
 * model runs the matching requests and reports through a BaseListObserver. The presenter exposes
 * the same requests without the observer argument.
 */
package com.calladex.motherbook.ui.doctor.hospital.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;

public interface IHospitalContract {
    interface View extends IView {

        void setHospital(List<HospitalBean> hospitalBeans);

        void setArea(List<CityBean> areaData);

        void setAreaList(List<CityBean> areaData);

    }

    interface  Model extends IModel {
       /**
        * lng and lat are strings; the activity sends empty strings when it has no position,
        * together with the chosen area id.
        */
       void getHospital(String lng,String lat,String areaId, BaseListObserver<HospitalBean> listObserver);

        void getArea(String city, BaseListObserver<CityBean> listObserver);

        void getAreaList(String cityId, BaseListObserver<CityBean> listObserver);

    }

    interface Presenter extends IPresenter<View> {

        void getHospital(String lng,String lat,String areaId);

        void getArea(String city);

        void getAreaList(String cityId);

    }
}

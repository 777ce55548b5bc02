/*
 * Declares the view, presenter and model roles for the city-and-area screen. The presenter takes a
 * province or city id and asks the model, which reports through a BaseListObserver. The presenter
 * then pushes the resulting CityBean list to the matching view setter.
 */
package com.calladex.motherbook.ui.department.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;

public interface IDepartmentContract {
    interface View extends IView {
        void setCityList(List<CityBean> cityBeans);

        void setAreaList(List<CityBean> areaBeans);
    }



    interface Presenter extends IPresenter<IDepartmentContract.View> {
        void getCityList(String provinceId);

        void getAreaList(String cityId);
    }


    interface Model extends IModel {
        void getCityList(String provinceId, BaseListObserver<CityBean> observer);

        void getAreaList(String cityId, BaseListObserver<CityBean> observer);
    }
}

/*
 * Defines the three roles for showing one vaccine's details: the view asks the presenter with an
 * id, the presenter passes that id and an observer to the model, and the model's result comes back
 * through the observer to the view's setDetail.
 */
package com.calladex.motherbook.ui.discover.vaccine.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineDetailBean;

public interface IVaccineDetailContract {

    interface Model extends IModel {

        /**
         * 获取详情
         */
        void getDetail(String id, BaseDataObserver<VaccineDetailBean> observer);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取详情
         */
        void getDetail(String id);

    }

    interface View extends IView {

        /**
         * 设置详情
         */
        void setDetail(VaccineDetailBean bean);

    }

}

/*
 * Defines the roles for the vaccine list screen, which loads a list by id and marks one vaccine as
 * chosen for a user. Each presenter call hands the model the same arguments plus an observer; list
 * results reach the view through setList, and a successful mark through checkSuccess.
 */
package com.calladex.motherbook.ui.discover.vaccine.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;

import java.util.List;

public interface IVaccineListContract {

    interface Model extends IModel {

        /**
         * 获取列表
         */
        void getList(String id, BaseDataObserver<VaccineListBean> observer);

        /**
         * 设置选中
         */
        void setCheck(String userId, String vaccineId, BaseNoDataObserver observer);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取列表
         */
        void getList(String id);

        /**
         * 设置选中
         */
        void setCheck(String userId, String vaccineId);
    }

    interface View extends IView {

        /**
         * 设置列表数据
         */
        void setList(List<VaccineListBean.VaccineidBean> list);

        /**
         * 操作成功
         */
        void checkSuccess();

    }

}

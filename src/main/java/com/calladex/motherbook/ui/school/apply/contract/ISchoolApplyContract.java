/*
 * Groups the three MVP roles for the schedule sign-up screen. The presenter forwards getSchedule
 * and addSchedule to the model together with observers, and reports results back to the view
 * through setSchedule and addSuccess.
 */
package com.calladex.motherbook.ui.school.apply.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;

import java.util.List;
import java.util.Map;

public interface ISchoolApplyContract {

    interface Model extends IModel {
        //获取确保课档期
        void getSchedule(String videoId, BaseListObserver<ScheduleBean> observer);

        /**
         * options carries the form fields of the sign-up request. The observer learns only success
         * or failure and receives no list payload.
         */
        void addSchedule(Map<String, String> options, BaseNoDataObserver observer);
    }

    interface View extends IView {
        //设置获取档期
        void setSchedule(List<ScheduleBean> data);
        //档期报名成功
        void addSuccess();
    }

    interface Presenter extends IPresenter<View> {
        //获取确保课档期
        void getSchedule(String videoId);

        void addSchedule(Map<String, String> options);
    }

}

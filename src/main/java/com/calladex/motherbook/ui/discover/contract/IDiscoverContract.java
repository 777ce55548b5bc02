/*
 * Defines the model, view and presenter roles for the discover screen. The presenter takes a baby
 * id, or a user id and a day. The model fetches stage lists or calendar details into observers.
 * The view receives the resulting stage list or calendar bean.
 */
package com.calladex.motherbook.ui.discover.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;

import java.util.List;

/**
 * Des：发现接口
 */
public interface IDiscoverContract {

    interface Model extends IModel {
        void getStageList(String babyId, BaseListObserver<StageBean> observer);

        void getCalenderDetail(String uid, String day, BaseDataObserver<CalenderBean> observer);
    }

    interface View extends IView {
        void setBabyInfo(List<StageBean> stageBean);

        void setCalendarInfo(CalenderBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void getStageList(String babyId);

        void getCalenderDetail(String uid, String day);
    }

}

/*
 * Declares the calendar screen's MVP contract. The model loads a month of CalenderBean entries for
 * a user and sends updates as a string map, reporting each result through an observer. The
 * presenter offers the same two calls without observers, and the view receives the list or an
 * update-success signal.
 */
package com.calladex.motherbook.ui.discover.calender.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;

import java.util.List;
import java.util.Map;

public interface ICalenderContract {
    interface Model extends IModel {
        /**
         * The list comes back through the observer rather than as a return value.
         */
        void getCalendar(String userId, String month, BaseListObserver<CalenderBean> observer);
        void updateCalendar(Map<String, String> map, BaseNoDataObserver baseNoDataObserver);
    }

    interface Presenter extends IPresenter<View> {
        void getCalendar(String userId, String month);
        void updateCalendar(Map<String, String> map);
    }

    interface View extends IView {
        void setCalendar(List<CalenderBean> list);
        void updateSuccess();
    }
}

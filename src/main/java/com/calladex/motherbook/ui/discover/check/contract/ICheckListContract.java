/*
 * Defines the three roles of the check list screen. The Presenter takes calls from the View and
 * passes them to the Model together with an observer. It then reports back through setList or
 * updateSuccess. Model methods return nothing directly, so every result arrives through the
 * observer argument.
 */
package com.calladex.motherbook.ui.discover.check.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;

import java.util.List;

public interface ICheckListContract {

    interface View extends IView {
        void setList(List<CheckTimeBean> list);

        void updateSuccess();
    }

    interface Model extends IModel {
        void getList(String expectedBirthDate, String userId, BaseListObserver<CheckTimeBean> checkTimeObserver);
        /**
         * Success carries no payload, so the observer only learns whether the update went through.
         */
        void updateCheck(String user_id, String pid, BaseNoDataObserver dataObserver);

    }

    interface Presenter extends IPresenter<View> {
        void getList(String expectedBirthDate, String userId);
        void updateCheck(String user_id, String pid);
    }
}

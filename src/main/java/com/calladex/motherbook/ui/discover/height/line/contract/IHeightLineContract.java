/*
 * Defines the roles for showing a baby's HeightBean list: the presenter takes a baby id, the model
 * fetches the list, and the view receives it.
 */
package com.calladex.motherbook.ui.discover.height.line.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;

import java.util.List;

public interface IHeightLineContract {

    interface View extends IView {
        void setListInfo(List<HeightBean> listInfo);
    }

    interface Presenter extends IPresenter<View> {
        void getListInfo(String babyId);
    }

    interface Model extends IModel {
        /**
         * Results come back through the observer, not as a return value.
         */
        void getListInfo(String babyId, BaseListObserver<HeightBean> observer);
    }
}

/*
 * Declares the remark screen's view, model and presenter roles, none adding members beyond their
 * base interfaces.
 */
package com.calladex.motherbook.ui.discover.calender.remark.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IRemarkContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}

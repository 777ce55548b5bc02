/*
 * Declares empty View, Model and Presenter roles for the check detail screen that add nothing to
 * the base interfaces.
 */
package com.calladex.motherbook.ui.discover.check.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface ICheckDetailContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}

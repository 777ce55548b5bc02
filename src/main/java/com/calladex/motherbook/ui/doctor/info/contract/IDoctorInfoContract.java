/*
 * Declares the view, model and presenter roles for the doctor info screen, with no methods, and
 * types the presenter to this View.
 */
package com.calladex.motherbook.ui.doctor.info.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IDoctorInfoContract {

    interface View extends IView {
    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}

/*
 * Empty model, view and presenter roles that only bind a screen to the shared base interfaces.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IDoctorConsultContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}

/*
 * Declares the view, presenter and model interfaces that join the appointment screen's MVP layers;
 * none adds members.
 */
package com.calladex.motherbook.ui.discover.appointment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IAppointmentContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

    interface Model extends IModel {

    }
}

/*
 * Presenter for the appointment screen that adds no logic beyond supplying its model.
 */
package com.calladex.motherbook.ui.discover.appointment.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.appointment.contract.IAppointmentContract;
import com.calladex.motherbook.ui.discover.appointment.model.AppointmentModel;

public class AppointmentPresenter extends BasePresenter<IAppointmentContract.View, IAppointmentContract.Model>
        implements IAppointmentContract.Presenter {

    /**
     * Each call builds a fresh AppointmentModel, so no model state is shared between presenters.
     */
    @Override
    protected IAppointmentContract.Model createModel() {
        return new AppointmentModel();
    }
}

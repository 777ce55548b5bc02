/*
 * Appointment model that adds nothing to BaseModel; AppointmentPresenter.createModel returns a new
 * one.
 */
package com.calladex.motherbook.ui.discover.appointment.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.appointment.contract.IAppointmentContract;

public class AppointmentModel extends BaseModel implements IAppointmentContract.Model {
}

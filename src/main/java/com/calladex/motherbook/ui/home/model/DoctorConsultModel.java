package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.home.contract.IDoctorConsultContract;

/**
 * Empty model that implements IDoctorConsultContract.Model and adds nothing to BaseModel.
 */
public class DoctorConsultModel extends BaseModel implements IDoctorConsultContract.Model {
}

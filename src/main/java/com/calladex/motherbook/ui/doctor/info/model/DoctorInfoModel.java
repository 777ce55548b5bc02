/*
 * A model for the doctor info screen that makes no data calls and only fills the model role of the
 * contract.
 */
package com.calladex.motherbook.ui.doctor.info.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.doctor.info.contract.IDoctorInfoContract;

public class DoctorInfoModel extends BaseModel implements IDoctorInfoContract.Model {

    public DoctorInfoModel() {
    }
}

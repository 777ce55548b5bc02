/*
 * Empty model for the hospital inspection record screen that adds nothing beyond BaseModel and the
 * contract's Model type.
 */
package com.calladex.motherbook.ui.record.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.record.contract.IHospitalInspectionRecordContract;

public class HospitalInspectionRecordModel extends BaseModel implements IHospitalInspectionRecordContract.Model {
}

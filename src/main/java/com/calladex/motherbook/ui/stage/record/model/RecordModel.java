/*
 * Model of the record screen; it adds nothing to BaseModel and only fills the
 * IRecordContract.Model role.
 */
package com.calladex.motherbook.ui.stage.record.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.stage.record.contract.IRecordContract;

public class RecordModel extends BaseModel implements IRecordContract.Model {
}

/*
 * Supplies a model with no operations of its own, so all its behavior comes from BaseModel.
 */
package com.calladex.motherbook.ui.record.pregnancy.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.record.pregnancy.contract.IRecordPregnancyContract;

public class RecordPregnancyModel extends BaseModel implements IRecordPregnancyContract.Model {

}

/*
 * Supplies the model role of the child health care contract and adds no members to BaseModel.
 */
package com.calladex.motherbook.ui.health.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.health.contract.IChildHealthCareContract;

public class ChildHealthCareModel extends BaseModel implements IChildHealthCareContract.Model {
}

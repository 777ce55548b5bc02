/*
 * Empty model for the postpartum screen that adds nothing beyond BaseModel and the contract's
 * Model type.
 */
package com.calladex.motherbook.ui.record.postpartum.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.record.postpartum.contract.IPostpartumContract;

public class PostpartumModel extends BaseModel implements IPostpartumContract.Model {
}

/*
 * Empty model for the childbirth screen that adds nothing beyond BaseModel and the contract's
 * Model type.
 */
package com.calladex.motherbook.ui.record.childbirth.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.record.childbirth.contract.IChildbirthContract;

public class ChildbirthModel extends BaseModel implements IChildbirthContract.Model {
}

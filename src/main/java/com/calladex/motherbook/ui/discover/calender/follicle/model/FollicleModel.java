/*
 * A follicle screen model with no members of its own; all of its behaviour comes from BaseModel.
 */
package com.calladex.motherbook.ui.discover.calender.follicle.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.calender.follicle.contract.IFollicleContract;

public class FollicleModel extends BaseModel implements IFollicleContract.Model {
}

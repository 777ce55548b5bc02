/*
 * A curve screen model with no members of its own; all of its behaviour comes from BaseModel.
 */
package com.calladex.motherbook.ui.discover.calender.curve.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.calender.curve.contract.ICurveContract;

public class CurveModel extends BaseModel implements ICurveContract.Model {
}

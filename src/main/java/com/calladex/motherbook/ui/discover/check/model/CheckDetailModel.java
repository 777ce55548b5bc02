/*
 * Empty check detail model: it inherits BaseModel and adds no requests.
 */
package com.calladex.motherbook.ui.discover.check.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.check.contract.ICheckDetailContract;

public class CheckDetailModel extends BaseModel implements ICheckDetailContract.Model {
}

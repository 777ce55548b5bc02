/*
 * Empty model for the remark screen; it holds no state and makes no requests.
 */
package com.calladex.motherbook.ui.discover.calender.remark.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.calender.remark.contract.IRemarkContract;

public class RemarkModel extends BaseModel implements IRemarkContract.Model{
    public RemarkModel() {
    }
}

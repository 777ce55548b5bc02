/*
 * Empty model for the remind screen; it holds no state and makes no requests.
 */
package com.calladex.motherbook.ui.discover.calender.remind.model;

import com.dl.common.base.BaseModel;
import com.calladex.motherbook.ui.discover.calender.remind.contract.IRemindContract;

public class RemindModel extends BaseModel implements IRemindContract.Model{
    public RemindModel() {
    }
}

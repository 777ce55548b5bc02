/*
 * Presenter for the remind screen whose only work is supplying a new RemindModel; it defines no
 * requests or view callbacks of its own.
 */
package com.calladex.motherbook.ui.discover.calender.remind.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.calender.remind.contract.IRemindContract;
import com.calladex.motherbook.ui.discover.calender.remind.model.RemindModel;

public class RemindPresenter extends BasePresenter<IRemindContract.View,IRemindContract.Model> implements IRemindContract.Presenter{

    @Override
    protected IRemindContract.Model createModel() {
        return new RemindModel();
    }
}

/*
 * Presenter for the remark screen that only supplies a new RemarkModel; it adds no behaviour, so
 * the activity handles input and result itself.
 */
package com.calladex.motherbook.ui.discover.calender.remark.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.calender.remark.contract.IRemarkContract;
import com.calladex.motherbook.ui.discover.calender.remark.model.RemarkModel;

public class RemarkPresenter extends BasePresenter<IRemarkContract.View,IRemarkContract.Model> implements IRemarkContract.Presenter{
    @Override
    protected IRemarkContract.Model createModel() {
        return new RemarkModel();
    }
}

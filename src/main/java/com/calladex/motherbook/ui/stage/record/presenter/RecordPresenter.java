/*
 * Presenter of the record screen; its only override, createModel, returns a new RecordModel each
 * time it is called.
 */
package com.calladex.motherbook.ui.stage.record.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.stage.record.contract.IRecordContract;
import com.calladex.motherbook.ui.stage.record.model.RecordModel;

public class RecordPresenter extends BasePresenter<IRecordContract.View, IRecordContract.Model> implements
        IRecordContract.Presenter {
    @Override
    protected IRecordContract.Model createModel() {
        return new RecordModel();
    }
}

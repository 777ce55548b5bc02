/*
 * Presenter for the pregnancy record screen that declares no actions; its only work is handing
 * BasePresenter a new RecordPregnancyModel each time createModel is called.
 */
package com.calladex.motherbook.ui.record.pregnancy.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.record.pregnancy.contract.IRecordPregnancyContract;
import com.calladex.motherbook.ui.record.pregnancy.model.RecordPregnancyModel;

public class RecordPregnancyPresenter extends BasePresenter<IRecordPregnancyContract.View, IRecordPregnancyContract.Model> implements IRecordPregnancyContract.Presenter {

    @Override
    protected IRecordPregnancyContract.Model createModel() {
        return new RecordPregnancyModel();
    }

}

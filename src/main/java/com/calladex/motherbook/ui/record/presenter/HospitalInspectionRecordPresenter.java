/*
 * Presenter for the inspection record menu that declares no actions; createModel gives
 * BasePresenter a new HospitalInspectionRecordModel each time it is called.
 */
package com.calladex.motherbook.ui.record.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.record.contract.IHospitalInspectionRecordContract;
import com.calladex.motherbook.ui.record.model.HospitalInspectionRecordModel;

public class HospitalInspectionRecordPresenter extends BasePresenter<IHospitalInspectionRecordContract.View, IHospitalInspectionRecordContract.Model> implements IHospitalInspectionRecordContract.Presenter {
    @Override
    protected IHospitalInspectionRecordContract.Model createModel() {
        return new HospitalInspectionRecordModel();
    }
}

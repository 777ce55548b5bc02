/*
 * A presenter for the doctor info screen that adds no behaviour of its own beyond supplying its
 * model.
 */
package com.calladex.motherbook.ui.doctor.info.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.doctor.info.contract.IDoctorInfoContract;
import com.calladex.motherbook.ui.doctor.info.model.DoctorInfoModel;

public class DoctorInfoPresenter extends BasePresenter<IDoctorInfoContract.View, IDoctorInfoContract.Model> implements IDoctorInfoContract.Presenter {

    /**
     * Supplies the model for the base presenter; each call returns a new DoctorInfoModel.
     */
    @Override
    protected IDoctorInfoContract.Model createModel() {
        return new DoctorInfoModel();
    }

}

/*
 * Presenter for IDoctorConsultContract that defines no requests of its own.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.home.contract.IDoctorConsultContract;

public class DoctorConsultPresenter extends BasePresenter<IDoctorConsultContract.View, IDoctorConsultContract.Model>
        implements IDoctorConsultContract.Presenter {

    @Override
    protected IDoctorConsultContract.Model createModel() {
        return null;
    }

}

/*
 * Presenter for the add-vaccine screen whose only job is to supply an AddVaccineModel through
 * createModel; it issues no requests of its own.
 */
package com.calladex.motherbook.ui.discover.vaccine.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.vaccine.contract.IAddVaccineContract;
import com.calladex.motherbook.ui.discover.vaccine.model.AddVaccineModel;

public class AddVaccinePresenter extends BasePresenter<IAddVaccineContract.View, IAddVaccineContract.Model> implements IAddVaccineContract.Presenter {

    @Override
    protected IAddVaccineContract.Model createModel() {
        return new AddVaccineModel();
    }

}

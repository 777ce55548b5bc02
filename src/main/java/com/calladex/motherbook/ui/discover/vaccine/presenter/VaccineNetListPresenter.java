/*
 * Presenter for the net-list screen; it only supplies a VaccineNetListModel through createModel
 * and declares no requests of its own.
 */
package com.calladex.motherbook.ui.discover.vaccine.presenter;

import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineNetListContract;
import com.calladex.motherbook.ui.discover.vaccine.model.VaccineNetListModel;

public class VaccineNetListPresenter extends BasePresenter<IVaccineNetListContract.View, IVaccineNetListContract.Model> implements IVaccineNetListContract.Presenter {

    @Override
    protected IVaccineNetListContract.Model createModel() {
        return new VaccineNetListModel();
    }

}

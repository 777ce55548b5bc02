/*
 * Loads one vaccine's details for the detail screen by passing the id to the model with an
 * observer that drives the view. The observer shows a loading state when the request starts, hands
 * the bean to setDetail on success, hides loading when it ends, and switches the view to its error
 * state on failure.
 */
package com.calladex.motherbook.ui.discover.vaccine.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineDetailBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineDetailContract;
import com.calladex.motherbook.ui.discover.vaccine.model.VaccineDetailModel;

public class VaccineDetailPresenter extends BasePresenter<IVaccineDetailContract.View, IVaccineDetailContract.Model> implements IVaccineDetailContract.Presenter {

    @Override
    protected IVaccineDetailContract.Model createModel() {
        return new VaccineDetailModel();
    }

    @Override
    public void getDetail(String id) {
        mModel.getDetail(id, new BaseDataObserver<VaccineDetailBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(VaccineDetailBean bean) {
                mView.setDetail(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

}

/*
 * Runs the doctor lookup for the mine tab and turns each stage of the request into a view call: a
 * loading dialog at start, dismissed at the end, an error dialog on failure and the doctor handed
 * to openDoctor on success.
 */
package com.calladex.motherbook.ui.personal.fragment.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.personal.fragment.contract.IPersonalFragmentContract;
import com.calladex.motherbook.ui.personal.fragment.model.PersonalFragmentModel;

public class PersonalFragmentPresenter extends BasePresenter<IPersonalFragmentContract.View, IPersonalFragmentContract.Model> implements IPersonalFragmentContract.Presenter {

    @Override
    protected IPersonalFragmentContract.Model createModel() {
        return new PersonalFragmentModel();
    }

    @Override
    public void getDoctor(String userId) {
        mModel.getDoctor(userId, new BaseDataObserver<DoctorBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(DoctorBean doctor) {
                // The doctor is passed on unchecked, so the view decides between the doctor's card
                // and the signing screen.
                mView.openDoctor(doctor);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

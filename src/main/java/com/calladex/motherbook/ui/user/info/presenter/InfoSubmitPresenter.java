/*
 * Connects the profile screen to InfoSubmitModel. updateUser hands the fields to the model
 * together with an observer whose callbacks drive the view: the loading dialog opens at request
 * start and closes at request end, and in between the view either reports success or shows an
 * error.
 */
package com.calladex.motherbook.ui.user.info.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.user.info.contract.IInfoSubmitContract;
import com.calladex.motherbook.ui.user.info.model.InfoSubmitModel;

import java.util.Map;

/**
 * Saves the profile under a loading dialog; a failure shows ExceptionManager's message.
 */
public class InfoSubmitPresenter extends BasePresenter<IInfoSubmitContract.View, IInfoSubmitContract.Model>
        implements IInfoSubmitContract.Presenter {

    @Override
    protected IInfoSubmitContract.Model createModel() {
        return new InfoSubmitModel();
    }

    @Override
    public void updateUser(Map<String, String> params) {
        // A new observer is made for each call, so each submit gets its own callbacks. They run on
        // the main thread because the model observes there.
        mModel.updateUser(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.updateSuccess();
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

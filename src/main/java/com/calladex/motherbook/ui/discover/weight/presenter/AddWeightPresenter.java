/*
 * Connects the add-weight screen to AddWeightModel. updateWeight forwards the map with an observer
 * that shows a loading dialog while the request runs. On success it calls addSuccess, and on
 * failure it shows an error dialog.
 */
package com.calladex.motherbook.ui.discover.weight.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.weight.contract.IAddWeightContract;
import com.calladex.motherbook.ui.discover.weight.model.AddWeightModel;

import java.util.Map;

public class AddWeightPresenter extends BasePresenter<IAddWeightContract.View, IAddWeightContract.Model> implements IAddWeightContract.Presenter {

    @Override
    protected IAddWeightContract.Model createModel() {
        return new AddWeightModel();
    }

    @Override
    public void updateWeight(Map<String, String> map) {
        // A new observer is built for each call. Its callbacks arrive on the main thread because
        // the model observes there.
        mModel.updateWeight(map,new BaseNoDataObserver(){
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel baseModel) {
                mView.addSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the throwable into the value that errorDialog
                // displays, so failures appear as a dialog rather than an error page.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        } );
    }
}

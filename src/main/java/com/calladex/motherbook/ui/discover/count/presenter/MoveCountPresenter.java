/*
 * Submits a movement count through MoveCountModel and maps each stage of the request to dialog
 * feedback on the view. A loading dialog shows while it runs, addSuccess follows success, onError
 * follows a server error code, and an error dialog follows a thrown failure.
 */
package com.calladex.motherbook.ui.discover.count.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.count.contract.IMoveCountContract;
import com.calladex.motherbook.ui.discover.count.model.MoveCountModel;

import java.util.Map;

public class MoveCountPresenter extends BasePresenter<IMoveCountContract.View,IMoveCountContract.Model>
        implements IMoveCountContract.Presenter {

    @Override
    public void addMoveCount(Map<String,String> params) {
        mModel.addMoveCount(params,new BaseNoDataObserver() {
            @Override
            public void onSuccess(NoDataModel data) {
                mView.addSuccess();
            }

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onErrorCode(String code, String msg) {
                // The base handling of the error code runs first, and only then is the view told
                // through onError.
                super.onErrorCode(code, msg);
                mView.onError();
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is passed through ExceptionManager.handleException, and that
                // result is what the view's error dialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    protected IMoveCountContract.Model createModel() {
        return new MoveCountModel();
    }
}

/*
 * Forwards each view request to a SystemMessageModel and turns the model's observer callbacks into
 * view updates. The three methods show progress and errors in different ways. Loading the list
 * uses the full-screen loading state and an error screen. Marking one message read shows no
 * progress and reports failure in a dialog. Marking all read shows a loading dialog. mView and
 * mModel come from BasePresenter, and createModel supplies the model.
 */
package com.calladex.motherbook.ui.message.system.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.message.bean.MessageBean;
import com.calladex.motherbook.ui.message.system.contract.ISystemMessageContract;
import com.calladex.motherbook.ui.message.system.model.SystemMessageModel;

import java.util.List;
import java.util.Map;

public class SystemMessagePresenter extends BasePresenter<ISystemMessageContract.View, ISystemMessageContract.Model> implements ISystemMessageContract.Presenter {
    @Override
    protected ISystemMessageContract.Model createModel() {
        return new SystemMessageModel();
    }

    @Override
    public void getSystemList(Map<String, String> paramMap) {
        // onRequestEnd hides the loading state. The activity's dismissUILoading override also ends
        // its pull-to-refresh animation, so both refresh and load-more finish here.
        mModel.getSystemList(paramMap, new BaseListObserver<MessageBean>(){

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<MessageBean> data, int total) {
                mView.setSystemList(data,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void readMessage(Map<String, String> paramMap) {
        // Start and end are empty, so tapping a message gives no loading feedback; only a success
        // updates the tapped row.
        mModel.readMessage(paramMap, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.readSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                // ExceptionManager turns the throwable into the value shown in the error dialog.
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void readAllMessage(String id, String type) {
        mModel.readAllMessage(id,type, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.readAllSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

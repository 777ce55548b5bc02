/*
 * Loads the stage list for an account through HomeChannelModel and passes it to the view's
 * setStage. A loading dialog is shown at request start and dismissed at request end. Failures
 * appear as an error dialog whose text comes from ExceptionManager.handleException.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.home.contract.IHomeChannelContract;
import com.calladex.motherbook.ui.home.model.HomeChannelModel;

import java.util.List;

public class HomeChannelPresenter extends BasePresenter<IHomeChannelContract.View, IHomeChannelContract.Model>
        implements IHomeChannelContract.Presenter {

    @Override
    protected IHomeChannelContract.Model createModel() {
        return new HomeChannelModel();
    }

    @Override
    public void getStageList(String account) {
        mModel.getStageList(account, new BaseListObserver<StageBean>() {
            @Override
            public void onSuccess(List<StageBean> stageList, int code) {
                mView.setStage(stageList);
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
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

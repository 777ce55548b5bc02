/*
 * Drives the ask detail screen. createModel supplies an AskDetailModel, and getAskDetail asks it
 * for one ask by id, then maps the observer's callbacks onto the view: loading is shown when the
 * request starts, the bean goes to setAskDetail on success, errorUI runs on failure, and loading
 * is dismissed when the request ends.
 */
package com.calladex.motherbook.ui.ask.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.detail.contract.IAskDetailContract;
import com.calladex.motherbook.ui.ask.detail.model.AskDetailModel;

public class AskDetailPresenter extends BasePresenter<IAskDetailContract.View, IAskDetailContract.Model> implements IAskDetailContract.Presenter {

    @Override
    protected IAskDetailContract.Model createModel() {
        return new AskDetailModel();
    }

    @Override
    public void getAskDetail(String askid) {
        // mModel and mView come from BasePresenter; both must be set before getAskDetail runs,
        // because the callbacks call mView without a check.
        mModel.getAskDetail(askid, new BaseDataObserver<AskBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(AskBean askBean) {
                mView.setAskDetail(askBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable ex) {
                mView.errorUI();
            }
        });
    }
}

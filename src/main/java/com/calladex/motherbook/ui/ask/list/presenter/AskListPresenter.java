/*
 * Connects the consultation-list view to AskListModel. Each getAakList call passes the caller's
 * parameter map to the model along with a new observer. That observer turns request start and end
 * into showing and hiding the loading UI, success into setAskList, and failure into the error UI.
 */
package com.calladex.motherbook.ui.ask.list.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.list.contract.IAskListContract;
import com.calladex.motherbook.ui.ask.list.model.AskListModel;

import java.util.List;
import java.util.Map;

/**
 * 描述： 咨询答疑
 */
public class AskListPresenter extends BasePresenter<IAskListContract.View, IAskListContract.Model>
        implements IAskListContract.Presenter {

    @Override
    protected IAskListContract.Model createModel() {
        return new AskListModel();
    }

    @Override
    public void getAakList(Map<String, String> map) {
        // A new observer is made per request. Its callbacks act on mView, the view attached
        // through the base presenter.
        mModel.getAakList(map, new BaseListObserver<AskBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<AskBean> list,int count) {
                mView.setAskList(list,count);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure only switches the view to its error UI. The loading layout's retry
                // listener in the activity can then start the request again.
                mView.errorUI();
            }
        });
    }
}

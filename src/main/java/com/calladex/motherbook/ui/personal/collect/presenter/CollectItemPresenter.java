/*
 * Connects the favorites view to CollectItemModel. Each call forwards the parameter map to the
 * model with an observer that turns request start, success, end and failure into view callbacks.
 * Listing uses the page-level loading and error UI, while cancelling uses the dialog loading and a
 * dialog error message.
 */
package com.calladex.motherbook.ui.personal.collect.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.personal.collect.contract.ICollectItemContract;
import com.calladex.motherbook.ui.personal.collect.model.CollectItemModel;

import java.util.List;
import java.util.Map;

public class CollectItemPresenter extends BasePresenter<ICollectItemContract.View, ICollectItemContract.Model> implements ICollectItemContract.Presenter {

    @Override
    protected ICollectItemContract.Model createModel() {
        return new CollectItemModel();
    }

    @Override
    public void getCollectList(Map<String, String> map) {
        mModel.getCollectList(map, new BaseListObserver3<CollectBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CollectBean> dataList, int total) {
                // Both the page rows and the server's total reach the view; the fragment compares
                // the total with its row count to decide whether load-more stays enabled.
                mView.setCollectList(dataList,total);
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

    @Override
    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean bean) {
                    mView.cancelCollectSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the throwable into what the error dialog shows.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Connects the knowledge detail screen to its model. Each view request is handed to
 * KnowledgeDetailModel with an observer, and that observer's start, success, end and failure
 * callbacks become view calls. Loading a detail uses the page-level loading and error UI. A
 * collect toggle uses a dialog spinner instead.
 */
package com.calladex.motherbook.ui.knowledge.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.detail.contract.IKnowledgeDetailContract;
import com.calladex.motherbook.ui.knowledge.detail.model.KnowledgeDetailModel;

import java.util.Map;

public class KnowledgeDetailPresenter extends BasePresenter<IKnowledgeDetailContract.View, IKnowledgeDetailContract.Model> implements IKnowledgeDetailContract.Presenter {
    @Override
    protected IKnowledgeDetailContract.Model createModel() {
        return new KnowledgeDetailModel();
    }


    @Override
    public void getDetail(String knowledgeId, String userId) {
        mModel.getDetail(knowledgeId, userId, new BaseDataObserver<KnowledgeDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(KnowledgeDetailBean detailBean) {
                mView.setDetail(detailBean);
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
    public void collect(Map<String, String> map) {
        mModel.collect(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                mView.collectSuccess(collectBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // ExceptionManager turns the throwable into the text shown in the error dialog.
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

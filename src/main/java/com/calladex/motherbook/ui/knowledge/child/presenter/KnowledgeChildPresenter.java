/*
 * Connects the list model to the fragment view: each query map goes to the model with an observer
 * that shows loading when the request starts, hides it when it ends, forwards items and total on
 * success, and shows the error state on failure.
 */
package com.calladex.motherbook.ui.knowledge.child.presenter;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.child.contract.IKnowledgeChildContract;
import com.calladex.motherbook.ui.knowledge.child.model.KnowledgeChildModel;

import java.util.List;
import java.util.Map;

public class KnowledgeChildPresenter extends BasePresenter<IKnowledgeChildContract.View, IKnowledgeChildContract.Model> implements IKnowledgeChildContract.Presenter {

    @Override
    protected IKnowledgeChildContract.Model createModel() {
        return new KnowledgeChildModel();
    }

    @Override
    public void getKnowledgeList(Map<String, String> map) {
        // A new observer is made for each call, so a refresh and a load-more request each report
        // their own start and end to the view.
        mModel.getKnowledgeList(map, new BaseListObserver3<KnowledgeDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<KnowledgeDetailBean> list, int total) {
                // The view appends this page and uses total to decide whether more pages can still
                // be pulled up.
                mView.setKnowledgeList(list, total);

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
}

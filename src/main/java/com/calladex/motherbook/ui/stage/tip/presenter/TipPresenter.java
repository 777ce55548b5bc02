/*
 * Connects the tip screen's view to its data source. It creates a TipModel and passes each
 * article-list request, with its query map, straight to that model. A list observer turns each
 * request's callbacks into view calls.
 */
package com.calladex.motherbook.ui.stage.tip.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.stage.tip.contract.ITipContract;
import com.calladex.motherbook.ui.stage.tip.model.TipModel;

import java.util.List;
import java.util.Map;

public class TipPresenter extends BasePresenter<ITipContract.View, ITipContract.Model> implements ITipContract.Presenter {

    @Override
    protected ITipContract.Model createModel() {
        return new TipModel();
    }

    @Override
    public void getArticleList(Map<String, String> params) {
        // The observer maps each callback to one view method: request start shows the loading UI,
        // success hands over the page list and the server's total count, request end hides loading
        // and failure shows the error UI.
        mModel.getArticleList(params, new BaseListObserver<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> list, int totalCount) {
                mView.setArticleList(list, totalCount);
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

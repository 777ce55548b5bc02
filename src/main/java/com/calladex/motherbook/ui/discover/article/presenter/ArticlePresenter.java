package com.calladex.motherbook.ui.discover.article.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IArticleContract;
import com.calladex.motherbook.ui.discover.article.model.ArticleModel;

import java.util.List;

/**
 * Presenter for ArticleActivity. It creates its own ArticleModel and forwards title results to the
 * view.
 */
public class ArticlePresenter extends BasePresenter<IArticleContract.View, IArticleContract.Model> implements IArticleContract.Presenter {
    @Override
    protected IArticleContract.Model createModel() {
        return new ArticleModel();
    }

    @Override
    public void getTitle(String name) {
        // The view gets setTitle only on success and errorUI on failure. The loading dialog is
        // shown at the start and dismissed at the end of the request.
        mModel.getTitle(name, new BaseListObserver<ArticleTitleBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<ArticleTitleBean> data, int count) {
                mView.setTitle(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

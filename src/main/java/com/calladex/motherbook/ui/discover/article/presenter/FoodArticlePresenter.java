package com.calladex.motherbook.ui.discover.article.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IFoodArticleContract;
import com.calladex.motherbook.ui.discover.article.model.FoodArticleModel;

import java.util.List;

/**
 * Presenter for FoodArticleActivity. It wires FoodArticleModel to the view the same way
 * ArticlePresenter does.
 */
public class FoodArticlePresenter extends BasePresenter<IFoodArticleContract.View, IFoodArticleContract.Model> implements IFoodArticleContract.Presenter {
    @Override
    protected IFoodArticleContract.Model createModel() {
        return new FoodArticleModel();
    }

    @Override
    public void getTitle(String name) {
        // On success the whole title list goes to setTitle and the count is ignored. Failure shows
        // errorUI. The loading dialog is shown at the start and dismissed at the end of the request.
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

/*
 * Connects the article search screen to SearchArticleModel: getArticleList forwards the query map
 * with an observer that maps request lifecycle events onto the view. Unlike the title presenters
 * it uses the in-page loading state rather than a dialog. It also passes the server's count along,
 * so the view can decide whether more pages remain.
 */
package com.calladex.motherbook.ui.discover.article.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.contract.ISearchArticleContract;
import com.calladex.motherbook.ui.discover.article.model.SearchArticleModel;

import java.util.List;
import java.util.Map;

public class SearchArticlePresenter extends BasePresenter<ISearchArticleContract.View, ISearchArticleContract.Model> implements ISearchArticleContract.Presenter {
    @Override
    protected ISearchArticleContract.Model createModel() {
        return new SearchArticleModel();
    }

    @Override
    public void getArticleList(Map<String, String> map) {
        mModel.getArticleList(map, new BaseListObserver<ArticleBean> () {


            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> data, int count) {
                // The view treats count as the total number of matches, not the size of data, and
                // compares its accumulated list against it to keep load-more on or off.
                mView.setArticleList(data,count);
            }

            @Override
            public void onRequestEnd() {
                // SearchArticleActivity overrides dismissUILoading so that it also finishes the
                // pull-to-refresh gesture.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

/*
 * Same flow as the general article presenter, but backed by FoodArticleModel. getArticleList
 * forwards the fragment's parameter map to the model, and the anonymous listener maps request
 * start, success, end and failure onto showUILoading, setArticleList, dismissUILoading and
 * errorUI.
 */
package com.calladex.motherbook.ui.discover.article.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.fragment.contract.IFoodArticleContract;
import com.calladex.motherbook.ui.discover.article.fragment.model.FoodArticleModel;

import java.util.List;
import java.util.Map;

public class FoodArticlePresenter extends BasePresenter<IFoodArticleContract.View, IFoodArticleContract.Model>
        implements IFoodArticleContract.Presenter{
    @Override
    protected IFoodArticleContract.Model createModel() {
        return new FoodArticleModel();
    }

    @Override
    public void getArticleList(Map<String, String> params) {
        mModel.getArticleList(params,new BaseListObserver<ArticleBean>() {
            @Override
            public void onRequestStart() {
                    mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> data, int totalPage) {
                // totalPage is passed straight through as the view's count; the view appends the
                // items and uses count to decide whether load-more stays on.
                mView.setArticleList(data,totalPage);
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

/*
 * Contract for a paged article list: the presenter's getArticleList takes a map of request
 * parameters, the model's version sends ArticleBean results to a BaseListObserver, and the view's
 * setArticleList gets each list with currnetPage.
 */
package com.calladex.motherbook.ui.discover.article.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

import java.util.List;
import java.util.Map;

public interface ISearchArticleContract {
    interface View extends IView {
        void setArticleList (List<ArticleBean> data,int currnetPage);
    }

    interface Presenter extends IPresenter<View> {
        void getArticleList(Map<String, String> map);
    }

    interface Model extends IModel {
        void getArticleList(Map<String, String> map, BaseListObserver<ArticleBean> observer);
    }
}

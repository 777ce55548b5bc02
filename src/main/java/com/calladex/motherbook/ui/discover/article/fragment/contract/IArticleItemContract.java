/*
 * Contract for an article list fragment: the presenter receives a request parameter map, the model
 * delivers matching ArticleBean lists to a BaseListObserver, and setArticleList hands the view
 * each list along with currnetPage.
 */
package com.calladex.motherbook.ui.discover.article.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

import java.util.List;
import java.util.Map;

public interface IArticleItemContract {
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

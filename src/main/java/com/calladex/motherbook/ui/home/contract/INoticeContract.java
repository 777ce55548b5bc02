/*
 * Declares the roles for a paged article list and a title list. getList takes its query as a
 * string map, getTitle takes a token, and each model call has a list observer for ArticleBean or
 * ArticleTitleBean items. The view receives the articles with a page number and the titles
 * separately.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;

import java.util.List;
import java.util.Map;

public interface INoticeContract {
    interface Model extends IModel {

        void getList(Map<String, String> map, BaseListObserver<ArticleBean> observer);

        void getTitle(String token, BaseListObserver<ArticleTitleBean> observer);
    }

    interface View extends IView {

        void setList(List<ArticleBean> data, int pageNum);

        void setTitle(List<ArticleTitleBean> data);
    }

    interface Presenter extends IPresenter<View> {

        void getList(Map<String, String> map);

        void getTitle(String token);
    }
}

/*
 * Declares the roles for loading a single ArticleBean: the model takes a token and a
 * BaseDataObserver, the presenter takes only the token, and the view gets the article through
 * setArticle.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

public interface INoticeDetailContract {
    interface Model extends IModel {

        void getArticle(String token, BaseDataObserver<ArticleBean> observer);
    }

    interface View extends IView {

        void setArticle(ArticleBean data);
    }

    interface Presenter extends IPresenter<View> {

        void getArticle(String token);
    }
}

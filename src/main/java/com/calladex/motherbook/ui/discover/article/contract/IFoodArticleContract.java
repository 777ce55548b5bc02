/*
 * Mirrors IArticleContract member for member: the presenter's getTitle takes a type, the model's
 * getTitle reports ArticleTitleBean results to an observer, and the view gets the list through
 * setTitle.
 */
package com.calladex.motherbook.ui.discover.article.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;

import java.util.List;

public interface IFoodArticleContract {
    interface View extends IView {
        void setTitle(List<ArticleTitleBean> title);
    }

    interface Presenter extends IPresenter<View> {
        void getTitle(String type);
    }

    interface Model extends IModel {
        void getTitle(String type , BaseListObserver<ArticleTitleBean> observer);
    }
}

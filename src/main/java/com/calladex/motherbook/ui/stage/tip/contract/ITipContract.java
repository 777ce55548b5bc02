/*
 * Defines the article tip screen. The view receives a list of ArticleBean with a count, while the
 * presenter and model each take a string map of request arguments, and the model reports back
 * through a BaseListObserver.
 */
package com.calladex.motherbook.ui.stage.tip.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

import java.util.List;
import java.util.Map;

/**
 * 小贴士契约类
 */
public interface ITipContract {
    interface View extends IView {
        void setArticleList(List<ArticleBean> result, int count);
    }

    interface Presenter extends IPresenter<ITipContract.View> {
        void getArticleList(Map<String, String> arg);
    }

    interface Model extends IModel {

        void getArticleList(Map<String, String> arg, BaseListObserver<ArticleBean> observer);


    }

}

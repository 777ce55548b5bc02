/*
 * Declares the model, view and presenter roles for a list of article titles. A presenter can pass
 * a plate string to the model's getTitle together with an observer, then hand the resulting
 * ArticleTitleBean list to the view's setTitle.
 */
package com.calladex.motherbook.ui.stage.activity.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;

import java.util.List;

public interface IStageListContract {

    interface Model extends IModel {

        /**
         * Nothing is returned; results reach the caller only through the observer.
         */
        void getTitle(String plate, BaseListObserver<ArticleTitleBean> observer);

    }


    interface View extends IView {

        void setTitle(List<ArticleTitleBean> list);
    }


    interface Presenter extends IPresenter<View> {
        void getTitle(String plate);

    }
}

/*
 * Defines the Model, View and Presenter roles for loading the agreement: the presenter asks the
 * model for an ArticleBean through an observer and hands the result to setAgreement.
 */
package com.calladex.motherbook.ui.user.register.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;

public interface IAgreementContract {

    interface Model extends IModel {

        void getAgreement(BaseDataObserver<ArticleBean> observer);
    }

    interface View extends IView {

        void setAgreement(ArticleBean bean);
    }

    interface Presenter extends IPresenter<View> {

        void getAgreement();
    }
}

/*
 * Loads the agreement through AgreementModel and drives the View with an observer built for each
 * request. The observer shows the inline loading UI at start and passes the ArticleBean to
 * setAgreement. It hides the loading UI at request end and switches to the error UI on failure.
 */
package com.calladex.motherbook.ui.user.register.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.user.register.contract.IAgreementContract;
import com.calladex.motherbook.ui.user.register.model.AgreementModel;

public class AgreementPresenter extends BasePresenter<IAgreementContract.View, IAgreementContract.Model>
        implements IAgreementContract.Presenter {

    @Override
    protected IAgreementContract.Model createModel() {
        return new AgreementModel();
    }

    @Override
    public void getAgreement() {
        mModel.getAgreement(new BaseDataObserver<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ArticleBean bean) {
                mView.setAgreement(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike the dialog-based presenters, this shows no error message, and the
                // throwable is not passed on.
                mView.errorUI();
            }
        });
    }

}

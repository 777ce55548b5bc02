/*
 * Loads one article by id through NoticeDetailModel and shows it with setArticle. The view's
 * in-page loading state wraps the request, and a failure switches the view to errorUI. No dialogs
 * are used at any point.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.home.contract.INoticeDetailContract;
import com.calladex.motherbook.ui.home.model.NoticeDetailModel;

public class NoticeDetailPresenter extends BasePresenter<INoticeDetailContract.View, INoticeDetailContract.Model>
        implements INoticeDetailContract.Presenter {

    @Override
    protected INoticeDetailContract.Model createModel() {
        return new NoticeDetailModel();
    }

    @Override
    public void getArticle(String id) {
        mModel.getArticle(id, new BaseDataObserver<ArticleBean>() {

            @Override
            public void onSuccess(ArticleBean articleBean) {
                mView.setArticle(articleBean);
            }


            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorUI();
            }
        });
    }
}

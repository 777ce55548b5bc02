/*
 * createModel supplies the NoticeModel held as mModel. Each method wraps the view in a
 * BaseListObserver, so the request's start, success, end and failure become loader, data, loader
 * and error-page calls on mView.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.home.contract.INoticeContract;
import com.calladex.motherbook.ui.home.model.NoticeModel;

import java.util.List;
import java.util.Map;

/**
 * Loads a category's titles, then its articles page by page, with the in-page loader; a failure
 * shows the error page.
 */
public class NoticePresenter extends BasePresenter<INoticeContract.View, INoticeContract.Model>
        implements INoticeContract.Presenter {

    @Override
    protected INoticeContract.Model createModel() {
        return new NoticeModel();
    }

    @Override
    public void getList(Map<String, String> map) {
        // The map is forwarded untouched, so the caller sets the paging and category keys.
        mModel.getList(map, new BaseListObserver<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> list, int total) {
                // Passes the total too, so the view can decide whether more pages remain.
                mView.setList(list, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Any failure, whether for the list or for the titles, replaces the screen with
                // the error page.
                mView.errorUI();
            }
        });
    }

    @Override
    public void getTitle(String models) {
        mModel.getTitle(models, new BaseListObserver<ArticleTitleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleTitleBean> list, int total) {
                // Only the list reaches the view; the total is not used for titles.
                mView.setTitle(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

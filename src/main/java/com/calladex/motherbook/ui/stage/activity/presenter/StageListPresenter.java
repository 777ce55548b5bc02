/*
 * Fetches a plate's article types through NoticeModel and turns each stage of the request into a
 * view call: UI loading at start, dismissed at the end, the error state on failure and the list
 * passed to setTitle on success.
 */
package com.calladex.motherbook.ui.stage.activity.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.home.model.NoticeModel;
import com.calladex.motherbook.ui.stage.activity.contract.IStageListContract;

import java.util.List;

/**
 * Loads the article types of a plate, which become the stage list's tabs; the notices' model
 * fetches them.
 */
public class StageListPresenter extends BasePresenter<IStageListContract.View, IStageListContract.Model>
        implements IStageListContract.Presenter {

    @Override
    protected IStageListContract.Model createModel() {
        return new NoticeModel();
    }

    @Override
    public void getTitle(String plate) {
        mModel.getTitle(plate, new BaseListObserver<ArticleTitleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleTitleBean> list, int total) {
                // The total count is not used; the list alone decides the tabs, and setTitle
                // handles a null or empty list.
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

/*
 * Connects the ranking view to RankListModel. The single request shows the loading indicator while
 * it runs and passes a successful RankListBean to setRankList. A failure switches the view to its
 * error state. Because the model observes on the main thread, all these view calls happen on the
 * UI thread.
 */
package com.calladex.motherbook.ui.discover.hot.rank.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;
import com.calladex.motherbook.ui.discover.hot.rank.contract.IRankListContract;
import com.calladex.motherbook.ui.discover.hot.rank.model.RankListModel;

public class RankListPresenter extends BasePresenter<IRankListContract.View, IRankListContract.Model> implements IRankListContract.Presenter {
    @Override
    protected IRankListContract.Model createModel() {
        return new RankListModel();
    }

    @Override
    public void getRankList(String uid) {
        mModel.getRankList(uid, new BaseDataObserver<RankListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(RankListBean bean) {
                mView.setRankList(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                // The throwable is not inspected; every failure maps to the same error view.
                mView.errorUI();
            }
        });
    }
}

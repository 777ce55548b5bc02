/*
 * Loads the count history through CountHistoryModel and relays each stage of the request to the
 * view: a loading state at start, the list on success, an error state on failure, and dismissal
 * when the request ends.
 */
package com.calladex.motherbook.ui.discover.count.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;
import com.calladex.motherbook.ui.discover.count.contract.ICountHistoryContract;
import com.calladex.motherbook.ui.discover.count.model.CountHistoryModel;

import java.util.List;

public class CountHistoryPresenter extends BasePresenter<ICountHistoryContract.View,ICountHistoryContract.Model>
        implements ICountHistoryContract.Presenter {

    @Override
    public void getList(String userId, String babyId) {
        // A new observer is attached for each call, and the data is passed on unchanged, even when
        // null or empty, because the activity decides how an empty result is shown.
        mModel.getList(userId, babyId, new BaseListObserver<CountHistoryBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CountHistoryBean> data, int totalPage) {
                mView.setList(data);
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

    @Override
    protected ICountHistoryContract.Model createModel() {
        return new CountHistoryModel();
    }
}

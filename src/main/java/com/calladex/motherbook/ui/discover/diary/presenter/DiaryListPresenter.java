/*
 * Asks the diary list model for diaries and turns each stage of the request into a view call: a
 * loading state at start, the list with its accompanying integer on success, an error screen on
 * failure, and the loading state dismissed at the end.
 */
package com.calladex.motherbook.ui.discover.diary.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.contract.IDiaryListContract;
import com.calladex.motherbook.ui.discover.diary.model.DiaryListModel;

import java.util.List;
import java.util.Map;

public class DiaryListPresenter extends BasePresenter<IDiaryListContract.View, IDiaryListContract.Model> implements IDiaryListContract.Presenter {
    @Override
    protected IDiaryListContract.Model createModel() {
        return new DiaryListModel();
    }

    @Override
    public void getList(Map<String, String> map) {
        // A fresh observer is built for each call, so each request reports to the view on its own,
        // and the integer from onSuccess reaches setList unchanged.
        mModel.getList(map, new BaseListObserver<DiaryListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<DiaryListBean> list, int i) {
                mView.setList(list, i);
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

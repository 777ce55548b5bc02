/*
 * Loads either the missed-question list or the error-question list for a user and shows it. The
 * two methods match except for the model call and the view setter that receives the result. Each
 * shows the loading indicator at request start and dismisses it at the end. On failure each
 * switches the view to its error state, and the total count from the observer is discarded.
 */
package com.calladex.motherbook.ui.discover.hot.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;
import com.calladex.motherbook.ui.discover.hot.contract.IMissQuestionContract;
import com.calladex.motherbook.ui.discover.hot.model.MissQuestionModel;

import java.util.List;

public class MissQuestionPresenter extends BasePresenter<IMissQuestionContract.View, IMissQuestionContract.Model> implements IMissQuestionContract.Presenter {
    @Override
    protected IMissQuestionContract.Model createModel() {
        return new MissQuestionModel();
    }

    @Override
    public void getMissList(String uid) {
        mModel.getMissList(uid, new BaseListObserver<HotQuestionBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<HotQuestionBean> hotQuestionBeans, int total) {
                // Missed questions go to setMissList; the error-list request below feeds
                // setErrorList instead, so the two never share a view slot.
                mView.setMissList(hotQuestionBeans);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });

    }

    @Override
    public void getErrorList(String uid) {
        mModel.getErrorList(uid, new BaseListObserver<HotQuestionBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<HotQuestionBean> hotQuestionBeans, int total) {
                // total is ignored here as well; the view gets only the list.
                mView.setErrorList(hotQuestionBeans);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

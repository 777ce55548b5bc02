/*
 * Passes discover-screen requests to DiscoverModel and sends the results back to the view. Both
 * requests follow the same pattern: a loading dialog is shown when the request starts and
 * dismissed when it ends, and the result goes to the view on success. On failure, ExceptionManager
 * turns the error into a message for errorDialog.
 */
package com.calladex.motherbook.ui.discover.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.contract.IDiscoverContract;
import com.calladex.motherbook.ui.discover.model.DiscoverModel;

import java.util.List;

public class DiscoverPresenter extends BasePresenter<IDiscoverContract.View, IDiscoverContract.Model> implements IDiscoverContract.Presenter {

    @Override
    protected IDiscoverContract.Model createModel() {
        return new DiscoverModel();
    }

    @Override
    public void getCalenderDetail(String uid, String when) {
        // The uid and date string are passed to the model unchanged; the presenter does not parse
        // the date.
        mModel.getCalenderDetail(uid, when, new BaseDataObserver<CalenderBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CalenderBean data) {
                mView.setCalendarInfo(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getStageList(String uid) {
        // The observer gives a page number with the list, but this presenter does not use it, and
        // the whole list goes to setBabyInfo.
        mModel.getStageList(uid, new BaseListObserver<StageBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<StageBean> datas, int pageNo) {
                mView.setBabyInfo(datas);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

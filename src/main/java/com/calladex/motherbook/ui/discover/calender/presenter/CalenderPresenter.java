/*
 * Bridges the calendar view and model: each request wraps view callbacks in an observer passed to
 * the model, showing a loading dialog at request start and dismissing it at request end. A loaded
 * list goes to setCalendar and a successful update to updateSuccess. Failures differ: a load
 * failure switches the view to its error UI, while an update failure shows an error dialog with a
 * message built from the throwable.
 */
package com.calladex.motherbook.ui.discover.calender.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.calender.contract.ICalenderContract;
import com.calladex.motherbook.ui.discover.calender.model.CalenderModel;

import java.util.List;
import java.util.Map;

public class CalenderPresenter extends BasePresenter<ICalenderContract.View, ICalenderContract.Model> implements ICalenderContract.Presenter{
    @Override
    protected ICalenderContract.Model createModel() {
        // Returns a new CalenderModel, which performs the actual network requests.
        return new CalenderModel();
    }

    @Override
    public void getCalendar(String userId, String month) {
        mModel.getCalendar(userId,month,new BaseListObserver<CalenderBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();

            }

            @Override
            public void onSuccess(List<CalenderBean> model, int code) {
            mView.setCalendar(model);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
            // A failed load swaps in the error UI rather than a dialog, and the throwable's
            // details are not shown to the user.
            mView.errorUI();
            }
        });

    }

    @Override
    public void updateCalendar(Map<String, String> params) {
        mModel.updateCalendar(params,new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

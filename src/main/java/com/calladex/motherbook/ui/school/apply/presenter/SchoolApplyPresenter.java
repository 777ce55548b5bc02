/*
 * Turns model callbacks into view updates for the sign-up screen. Loading schedules uses the
 * page-level loading UI and errorUI, which the activity's LoadingLayout retry listener can
 * re-trigger. Submitting a sign-up uses a dialog spinner instead, and on failure shows an error
 * dialog with the message from ExceptionManager.handleException. mModel and mView come from
 * BasePresenter, and the model is built by createModel.
 */
package com.calladex.motherbook.ui.school.apply.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.school.apply.contract.ISchoolApplyContract;
import com.calladex.motherbook.ui.school.apply.model.SchoolApplyModel;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;

import java.util.List;
import java.util.Map;

public class SchoolApplyPresenter extends BasePresenter<ISchoolApplyContract.View, ISchoolApplyContract.Model> implements ISchoolApplyContract.Presenter {
    @Override
    protected ISchoolApplyContract.Model createModel() {
        return new SchoolApplyModel();
    }

    @Override
    public void getSchedule(String videoId) {
        mModel.getSchedule(videoId, new BaseListObserver<ScheduleBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ScheduleBean> data, int totalPage) {
                // totalPage is ignored. The whole list goes to the view, which decides between the
                // empty state and the rows.
                mView.setSchedule(data);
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
    public void addSchedule(Map<String, String> options) {
        mModel.addSchedule(options, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The view reacts by returning a result and closing itself.
                mView.addSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {

                mView.errorDialog( ExceptionManager.handleException(e));

            }
        });
    }
}

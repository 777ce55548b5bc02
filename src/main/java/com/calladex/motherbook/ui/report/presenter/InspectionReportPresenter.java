/*
 * Fetches the tab titles for the inspection report screen through InspectionReportModel and turns
 * the request's lifecycle into view calls: a loading indicator around the request, the list on
 * success and an error dialog on failure.
 */
package com.calladex.motherbook.ui.report.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.report.contract.IInspectionReportContract;
import com.calladex.motherbook.ui.report.model.InspectionReportModel;

import java.util.List;

public class InspectionReportPresenter extends BasePresenter<IInspectionReportContract.View, IInspectionReportContract.Model> implements IInspectionReportContract.Presenter {
    @Override
    protected IInspectionReportContract.Model createModel() {
        return new InspectionReportModel();
    }

    @Override
    public void getReportTitle(String key) {
        // The key argument is forwarded unchanged as the report type; the anonymous observer holds
        // mView, so callbacks go to whichever view the base presenter currently holds.
        mModel.getReportTitle(key,new BaseListObserver<ReportBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ReportBean> data, int totalPage) {
                mView.getReportTitleSuc(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // If the throwable has no message, errorDialog receives null.
                mView.errorDialog(e.getMessage());
            }
        });
    }
}

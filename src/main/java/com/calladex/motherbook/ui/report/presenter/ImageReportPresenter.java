/*
 * Drives the image report screen's tab load: it asks ImageReportModel for the titles under a
 * report type and maps the observer's start, success, end and failure callbacks onto the view's
 * loading indicator, tab builder and error dialog.
 */
package com.calladex.motherbook.ui.report.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.report.contract.IImageReportContract;
import com.calladex.motherbook.ui.report.model.ImageReportModel;

import java.util.List;

public class ImageReportPresenter extends BasePresenter<IImageReportContract.View, IImageReportContract.Model> implements IImageReportContract.Presenter {
    @Override
    protected IImageReportContract.Model createModel() {
        return new ImageReportModel();
    }

    @Override
    public void getReportTitle(String reportType) {
        // Loading is shown when the request starts and hidden when it ends; success hands the list
        // to the view unchanged, leaving totalPage unused.
        mModel.getReportTitle(reportType, new BaseListObserver<ReportBean>() {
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
                // The exception message is passed as is, so an exception without a message gives
                // errorDialog a null.
                mView.errorDialog(e.getMessage());
            }
        });
    }
}

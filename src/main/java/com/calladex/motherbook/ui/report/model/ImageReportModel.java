/*
 * Fetches the list of report titles for one report type from the shared network client and passes
 * the outcome to the caller's observer.
 */
package com.calladex.motherbook.ui.report.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.report.contract.IImageReportContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageReportModel extends BaseModel implements IImageReportContract.Model {
    /**
     * The request runs on the RxJava io scheduler and callbacks arrive on the Android main thread,
     * so the observer may touch views; the method returns at once and results come later.
     */
    @Override
    public void getReportTitle(String reportType,BaseListObserver<ReportBean> observer) {
        NetClient.getInstance().getNetApi().getReportTitle(reportType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

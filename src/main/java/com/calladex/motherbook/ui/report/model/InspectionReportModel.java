/*
 * Loads the report titles for a given report type from the network API and delivers them to the
 * observer passed in by the inspection presenter.
 */
package com.calladex.motherbook.ui.report.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.report.contract.IInspectionReportContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InspectionReportModel extends BaseModel implements IInspectionReportContract.Model {
    /**
     * Network work happens on the io scheduler and the observer is called back on the Android main
     * thread, so this call never blocks and the result arrives asynchronously.
     */
    @Override
    public void getReportTitle(String reportType,BaseListObserver<ReportBean> observer) {
        NetClient.getInstance().getNetApi().getReportTitle(reportType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

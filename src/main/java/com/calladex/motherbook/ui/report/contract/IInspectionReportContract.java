/*
 * Defines the inspection report flow: the presenter takes an admission number in getReportTitle,
 * the model delivers ReportBean items to a BaseListObserver, and the view gets the list in
 * getReportTitleSuc.
 */
package com.calladex.motherbook.ui.report.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.report.bean.ReportBean;

import java.util.List;

public interface IInspectionReportContract {

    interface Model extends IModel {
        /**
         * Results return through the observer rather than a return value, so the call may finish
         * later.
         */
        void getReportTitle(String admissionNumber, BaseListObserver<ReportBean> observer);
    }

    interface View extends IView {
        void getReportTitleSuc(List<ReportBean> listData);
    }

    interface Presenter extends IPresenter<View> {
        void getReportTitle(String admissionNumber);
    }

}

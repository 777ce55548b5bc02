/*
 * Defines the image report flow: the presenter's getReportTitle takes an admission number, the
 * model is asked to deliver ReportBean items to a BaseListObserver, and the view receives the list
 * through getReportTitleSuc.
 */
package com.calladex.motherbook.ui.report.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.report.bean.ReportBean;

import java.util.List;

public interface IImageReportContract {

    interface Model extends IModel {
        void getReportTitle(String admissionNumber, BaseListObserver<ReportBean> observer);
    }

    interface View extends IView {
        void getReportTitleSuc(List<ReportBean> listData);
    }

    interface Presenter extends IPresenter<View> {
        void getReportTitle(String admissionNumber);
    }

}

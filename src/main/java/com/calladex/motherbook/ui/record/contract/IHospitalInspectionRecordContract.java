/*
 * Declares empty Model, View and Presenter roles for the hospital inspection record screen, with
 * the presenter bound to this View type.
 */
package com.calladex.motherbook.ui.record.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IHospitalInspectionRecordContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }
    interface Presenter extends IPresenter<IHospitalInspectionRecordContract.View> {
    }
}

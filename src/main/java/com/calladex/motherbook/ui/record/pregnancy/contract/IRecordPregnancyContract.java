/*
 * Declares empty model, view and presenter roles for the pregnancy record screen so the MVP base
 * classes can tie them together.
 */
package com.calladex.motherbook.ui.record.pregnancy.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IRecordPregnancyContract {

    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}

/*
 * Names the model, view and presenter roles of the record screen; none of them adds a method
 * beyond its base interface.
 */
package com.calladex.motherbook.ui.stage.record.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IRecordContract {

    interface Model extends IModel {
    }


    interface View extends IView {
    }


    interface Presenter extends IPresenter<View> {
    }
}

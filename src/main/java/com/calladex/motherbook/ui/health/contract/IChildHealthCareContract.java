/*
 * Groups the model, presenter and view roles of the child health care screen; none of the three
 * interfaces adds any method to its base type.
 */
package com.calladex.motherbook.ui.health.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IChildHealthCareContract {

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<IChildHealthCareContract.View> {
    }

    interface View extends IView {
    }


}

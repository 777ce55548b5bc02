/*
 * Declares the empty view, presenter and model roles that the report image fragment, its presenter
 * and its model implement, adding nothing to the base interfaces.
 */
package com.calladex.motherbook.ui.report.fragment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IImageContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

    interface Model extends IModel {

    }
}

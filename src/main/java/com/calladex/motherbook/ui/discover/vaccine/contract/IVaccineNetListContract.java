/*
 * Declares model, presenter and view roles for a vaccine net-list screen, each adding no methods
 * to its base interface.
 */
package com.calladex.motherbook.ui.discover.vaccine.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IVaccineNetListContract {

    interface Model extends IModel {}

    interface Presenter extends IPresenter<View> {}

    interface View extends IView {}

}

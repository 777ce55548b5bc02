/*
 * Groups empty model, presenter and view roles for the add-vaccine screen, adding nothing beyond
 * the base interfaces.
 */
package com.calladex.motherbook.ui.discover.vaccine.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IAddVaccineContract {

    interface Model extends IModel {}

    interface Presenter extends IPresenter<View> {}

    interface View extends IView {}

}

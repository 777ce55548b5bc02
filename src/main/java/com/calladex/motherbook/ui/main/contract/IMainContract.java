/*
 * Ties together the main screen's MVP View, Presenter and Model. All three are empty and only bind
 * the base types, with the Presenter typed to this View.
 */
package com.calladex.motherbook.ui.main.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IMainContract {
    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {

    }


    interface Model extends IModel {

    }

}

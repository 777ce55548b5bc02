/*
 * Declares the empty Model, View and Presenter roles for the childbirth record screen, with the
 * presenter bound to this View type.
 */
package com.calladex.motherbook.ui.record.childbirth.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IChildbirthContract {
    interface Model extends IModel{}

    interface View extends IView{}

    interface Presenter extends IPresenter<IChildbirthContract.View> {}
}

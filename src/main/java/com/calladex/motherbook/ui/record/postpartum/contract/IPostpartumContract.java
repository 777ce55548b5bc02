/*
 * Declares the empty Model, View and Presenter roles for the postpartum record screen, with the
 * presenter bound to this View type.
 */
package com.calladex.motherbook.ui.record.postpartum.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IPostpartumContract {
    interface Model extends IModel{}

    interface View extends IView{}

    interface Presenter extends IPresenter<IPostpartumContract.View> {}
}

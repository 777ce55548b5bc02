/*
 * An empty MVP contract for the follicle screen; its interfaces only tie the model, presenter and
 * view types together.
 */
package com.calladex.motherbook.ui.discover.calender.follicle.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IFollicleContract {
    interface Model extends IModel {
    }

    interface Presenter extends IPresenter<View> {
    }

    interface View extends IView {
    }
}

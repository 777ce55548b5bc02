package com.calladex.motherbook.ui.school.video.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * Empty MVP contract of the course video screen: the video comes in the intent, so nothing is
 * requested.
 */
public interface IVideoContract {

    interface Model extends IModel {
    }

    interface Presenter extends IPresenter<IVideoContract.View> {
    }

    interface View extends IView {
    }
}

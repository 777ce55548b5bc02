/*
 * Declares presenter, view and model roles that add no methods beyond those inherited from
 * IPresenter, IView and IModel.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IVideoInfoContract {
    interface Presenter extends IPresenter<View> {
    }

    interface View extends IView{
    }

    interface Model extends IModel{
    }
}

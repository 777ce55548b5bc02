/*
 * Groups the empty View, Model and Presenter interfaces that attach the audio screen to the shared
 * MVP base types.
 */
package com.calladex.motherbook.ui.audio.fragment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IAudioContract {

    interface View extends IView {


    }

    interface Model extends IModel {

    }

    interface Presenter extends IPresenter<View> {

    }
}

/*
 * Declares the presenter, view and model roles for loading the video type list. The presenter's
 * getVideoType maps to the model's observer-taking getVideoType, and the loaded list reaches the
 * view through setVideoType.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;

import java.util.List;

public interface IVideoAllContract {
    interface Presenter extends IPresenter<View> {
        void getVideoType();
    }

    interface View extends IView{
        void setVideoType(List<AudioTypeBean> list);
    }

    interface Model extends IModel{
        void getVideoType(BaseListObserver<AudioTypeBean> observer);
    }
}

/*
 * Declares the view, model and presenter roles for the music category screen. The presenter's
 * getMusicType asks the model for categories through a list observer, and the result reaches the
 * view through setMusicType.
 */
package com.calladex.motherbook.ui.audio.music.sort.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;

import java.util.List;

public interface IMusicSortListContract {

    public interface View extends IView {
        void setMusicType(List<AudioTypeBean> typeBeanList);
    }

    public interface Model extends IModel {
        void getMusicType(BaseListObserver<AudioTypeBean> observer);
    }

    public interface Presenter extends IPresenter<IMusicSortListContract.View> {
        void getMusicType();
    }
}

/*
 * Narrows the music contract to one call. The presenter passes a parameter map to the model, and
 * the MusicListBean result returns through setMusicList.
 */
package com.calladex.motherbook.ui.audio.music.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

import java.util.Map;

public interface IMusicSearchContract {

    interface Model extends IModel {

        void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> baseDataObserver);

    }

    interface View extends IView {

        void setMusicList(MusicListBean musicListBean);
    }

    interface Presenter extends IPresenter<View> {

        void getMusicList(Map<String, String> map);
    }
}

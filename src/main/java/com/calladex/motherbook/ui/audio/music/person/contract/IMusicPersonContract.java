/*
 * Defines the view, presenter and model roles for the broadcaster episode list. The presenter
 * takes a query map and hands it to the model along with an observer, and the view receives the
 * resulting MusicListBean.
 */
package com.calladex.motherbook.ui.audio.music.person.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

import java.util.Map;

public interface IMusicPersonContract {
    interface View extends IView {
        void setMusicList(MusicListBean data);
    }

    interface Presenter extends IPresenter<View> {
        void getMusicList(Map<String, String> data);
    }

    interface Model extends IModel {
        void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> observer);
    }
}

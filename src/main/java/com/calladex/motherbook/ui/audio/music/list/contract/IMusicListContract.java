/*
 * Declares the three roles of the audio list screen: the view receives a page of results and a
 * play-count success signal, the model runs the two network requests and reports through
 * observers, and the presenter takes page parameters or an item id and connects the two.
 */
package com.calladex.motherbook.ui.audio.music.list.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

import java.util.Map;

/**
 * 音频列表
 */
public interface IMusicListContract {
    interface View extends IView {
        void setMusicList(MusicListBean listBean);

        void addCountSuccess();
    }

    interface Model extends IModel {
        void getMusicList(Map<String,String> params, BaseDataObserver<MusicListBean> observer);

        void addCount(String id, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {
        void getMusicList(Map<String,String> params);

        void addCount(String id);
    }
}

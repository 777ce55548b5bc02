/*
 * Defines the music screen's MVP contract. The presenter forwards banner, category and music-list
 * requests to the model, and the observers return the results to the matching view setters.
 */
package com.calladex.motherbook.ui.audio.music.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;
import java.util.Map;

public interface IMusicContract {

    interface Model extends IModel {
        void getBanner(BaseListObserver<BannerBean> baseListObserver);

        void getMusicType(BaseListObserver<AudioTypeBean> baseListObserver);

        /**
         * Unlike the two list calls, this call takes a map of request parameters and delivers one
         * MusicListBean through a data observer.
         */
        void getMusicList(Map<String, String> map, BaseDataObserver<MusicListBean> baseDataObserver);
    }

    interface View extends IView {
        void setBanner(List<BannerBean> list);

        void setMusicType(List<AudioTypeBean> list);

        /**
         * Receives the whole MusicListBean rather than a list, so the view itself takes out the
         * items it needs.
         */
        void setMusicList(MusicListBean musicListBean);
    }

    interface Presenter extends IPresenter<View> {
        void getBanner();

        void getMusicType();

        void getMusicList(Map<String, String> map);
    }

}

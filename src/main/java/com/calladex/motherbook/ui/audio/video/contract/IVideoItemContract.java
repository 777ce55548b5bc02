/*
 * Declares the roles for loading one page or section of videos. The presenter passes a parameter
 * map to the model, and the view receives a VideoListBean through setVideoInfo.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;

import java.util.Map;

public interface IVideoItemContract {
    interface Presenter extends IPresenter<View> {
        void getVideoInfo(Map<String, String> map);
    }

    interface View extends IView{
        void setVideoInfo(VideoListBean videoListBean);
    }

    interface Model extends IModel{
        void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoListBean> observer);
    }
}

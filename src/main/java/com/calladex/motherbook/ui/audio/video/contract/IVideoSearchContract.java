/*
 * Declares the roles for a video search screen. The presenter passes a parameter map to the model,
 * and the resulting VideoListBean comes back to the view through setVideoInfo.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;

import java.util.Map;

public interface IVideoSearchContract {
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

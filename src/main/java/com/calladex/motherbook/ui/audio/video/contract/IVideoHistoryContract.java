/*
 * Declares the roles for a video history screen. The presenter passes a parameter map to the
 * model's getVideoInfo, and the resulting VideoHistoryBean comes back to the view through
 * setVideoInfo.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;

import java.util.Map;

public interface IVideoHistoryContract {
    interface Presenter extends IPresenter<View> {
        void getVideoInfo(Map<String, String> map);
    }

    interface View extends IView{
        void setVideoInfo(VideoHistoryBean videoHistoryBean);
    }

    interface Model extends IModel{
        void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoHistoryBean> observer);
    }
}

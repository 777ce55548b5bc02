/*
 * Declares the roles for a video screen that loads three things separately: banners, video types
 * and a video list. Each presenter request has a model method of the same name that takes an
 * observer, and each result returns to the view through its matching setter.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;
import java.util.Map;

public interface IVideoContract {
    interface Presenter extends IPresenter<View> {
        void getBanner();

        void getVideoType();

        /**
         * The map goes to the model as it is; this contract does not fix which keys it holds.
         */
        void getVideoInfo(Map<String, String> map);
    }

    interface View extends IView{
        void setBanner(List<BannerBean> mBannerList);

        void setVideoType(List<AudioTypeBean> audioTypeBeanList);

        void setVideoInfo(VideoListBean videoListBean);
    }

    interface Model extends IModel{
        void getBanner(BaseListObserver<BannerBean> observer);

        void getVideoType(BaseListObserver<AudioTypeBean> observer);

        /**
         * Unlike the two list-returning calls, this one reports a single VideoListBean through a
         * BaseDataObserver.
         */
        void getVideoInfo(Map<String, String> map, BaseDataObserver<VideoListBean> observer);
    }
}

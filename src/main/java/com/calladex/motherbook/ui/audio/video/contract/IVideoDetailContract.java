/*
 * Declares the roles for a video detail screen. The presenter fetches details in two forms,
 * records viewing and collects items, and passes each request to a Model method that takes an
 * observer. The two getDetail overloads return different bean types, so the View has a matching
 * setDetail overload for each.
 */
package com.calladex.motherbook.ui.audio.video.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.CenterVideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.community.bean.CollectBean;

import java.util.Map;

public interface IVideoDetailContract {
    interface Presenter extends IPresenter<View> {
        /**
         * This two-argument form matches the Model overload that returns a VideoDetailBean, which
         * the view receives through setDetail(VideoDetailBean).
         */
        void getDetail(String id, String userId);

        /**
         * The Model side takes a BaseNoDataObserver, so the View has no callback for this call.
         */
        void addRecord(Map<String, String> map);

        void collect(Map<String, String> map);

        /**
         * Arguments are ordered id, userId, type. The model overload takes the same order, so
         * forwarding passes them on as they are.
         */
        void getDetail(String id, String userId, String type);
    }

    interface View extends IView {
        void setDetail(VideoDetailBean videoDetailBean);

        void collectSuccess(CollectBean collectBean);

        /**
         * Receives the result of the three-argument getDetail; Java picks between the two
         * setDetail overloads by the argument's static type.
         */
        void setDetail(CenterVideoDetailBean centerVideoDetailBean);
    }

    interface Model extends IModel {
        void getDetail(String id, String userId, BaseDataObserver<VideoDetailBean> observer);

        void addRecord(Map<String, String> map, BaseNoDataObserver observer);

        void collect(Map<String, String> map, BaseDataObserver<CollectBean> observer);

        void getDetail(String id, String userId, String type, BaseDataObserver<CenterVideoDetailBean> observer);
    }
}

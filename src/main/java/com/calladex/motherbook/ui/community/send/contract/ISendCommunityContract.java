/*
 * Defines the three roles of the publish-post screen: the view asks the presenter, the presenter
 * asks the model, and results come back through the View callbacks. Photos are uploaded first and
 * the returned UrlBean list goes to uploadSuccess. The post itself is sent afterwards with
 * sendCommunity.
 */
package com.calladex.motherbook.ui.community.send.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 发布
 */
public interface ISendCommunityContract {

    interface View extends IView {
        /**
         * 上传成功
         */
        void uploadSuccess(List<UrlBean> list);

        /**
         * 发布成功
         */
        void sendSuccess();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 上传照片
         */
        void uploadPhoto(List<MultipartBody.Part> parts);

        /**
         * 发布
         */
        void sendCommunity(Map<String, Object> map);
    }

    /**
     * Each model method takes the observer that receives its result, so the presenter decides how
     * success, failure and loading reach the view.
     */
    interface Model extends IModel {
        /**
         * 上传图片
         */
        void uploadPhoto(List<MultipartBody.Part> parts, BaseListObserver<UrlBean> observer);

        /**
         * 发布
         */
        void sendCommunity(Map<String, Object> map, BaseNoDataObserver observer);
    }
}

/*
 * Declares the three roles of the publish screen: a View that shows results, a Presenter the
 * screen calls with the post data, and a Model that the Presenter forwards each request to along
 * with an observer. A post is either a friend post or a question, and each can be sent with or
 * without pictures.
 */
package com.calladex.motherbook.ui.ask.send.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ISendAskContract {
    interface Model extends IModel {

        /**
         * Text-only form: every field arrives already wrapped as a RequestBody, keyed by its form
         * name.
         */
        void sendFriends(Map<String, RequestBody> params, BaseNoDataObserver observer);

        void sendFriends(List<MultipartBody.Part> picList, String userid, String contents, String type, BaseNoDataObserver observer);

        void sendAsk(List<MultipartBody.Part> picList, Map<String, String> params, BaseNoDataObserver observer);

        void sendAsk(Map<String, RequestBody> params, BaseNoDataObserver observer);

    }

    interface View extends IView {

        void sendFriendSuccess();

        void sendAskSuccess();

    }

    interface Presenter extends IPresenter<View> {
        void sendFriends(List<MultipartBody.Part> picList, String userid, String contents, String type);//个人发布带图帖子

        void sendFriends(Map<String, RequestBody> params);//个人发布不带图帖子

        void sendAsk(List<MultipartBody.Part> picList, Map<String, String> params);//带图提问

        void sendAsk(Map<String, RequestBody> params);//不带图提问

    }
}

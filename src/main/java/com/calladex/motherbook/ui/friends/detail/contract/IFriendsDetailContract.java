/*
 * Defines the three-part contract for the friends detail screen. The Presenter takes the same
 * requests as the Model, minus the observer argument. The Model runs each request and reports back
 * through the observer it is given, and the View gets one callback per successful outcome. Loading
 * the detail is the only request whose result carries data, a FriendsBean; follow, unfollow, reply
 * and both deletions report success alone.
 */
package com.calladex.motherbook.ui.friends.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;

import java.util.Map;

public interface IFriendsDetailContract {
    interface Model extends IModel {
        /**
         * Model methods return nothing, so their results reach the caller only through the
         * observer.
         */
        void getFriendsDetail(String friendsId,BaseDataObserver<FriendsBean> dataObserver);
        void follow(String friendsId, String userId, BaseNoDataObserver noDataObserver);
        void cancelFollow(String friendsId, String userId, BaseNoDataObserver noDataObserver);
        void replyFriends(Map<String,String> map, BaseNoDataObserver noDataObserver);
        void delFriends(String friendsId,String userId,BaseNoDataObserver noDataObserver);
        void delReply(String replyId,String userId,BaseNoDataObserver noDataObserver);
    }

    interface View extends IView {
        void setFriendsDetail(FriendsBean bean);
        void followSuccess();
        void cancelFollowSuccess();
        void replySuccess();
        void delFriendsSuccess();
        void delReplySuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getFriendsDetail(String friendsId);
        void follow(String friendsId, String userId);
        void cancelFollow(String friendsId, String userId);
        void replyFriends(Map<String,String> map);
        void delFriends(String friendsId,String userId);
        void delReply(String replyId,String userId);
    }
}

/*
 * Declares the three roles of the friends-list screen. The Presenter turns each user action into a
 * Model call, and the Model delivers results to an observer. The View receives one callback for
 * each successful operation. Each Presenter method pairs with one Model method that takes the same
 * arguments plus an observer.
 */
package com.calladex.motherbook.ui.friends.list.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;

import java.util.List;
import java.util.Map;

public interface IFriendsListContract {

    interface View extends IView {
        /**
         * count is the second value reported by the list observer; the presenter passes its
         * totalPage here.
         */
        void setFriendsList(List<FriendsBean> friendsBeans, int count);

        void followSuccess();

        void cancelFollowSuccess();

        void replySuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getFriendsList(Map<String, String> params);

        void follow(String friendsId, String userId);

        void cancelFollow(String friendsId, String userId);

        void replyFriends(Map<String, String> params);
    }

    /**
     * The observers passed in receive the results, so callers learn of success or failure only
     * through them.
     */
    interface Model extends IModel {
        void getFriends(Map<String, String> params, BaseListObserver<FriendsBean> observer);

        void follow(String friendsId, String userId, BaseNoDataObserver observer);

        void cancelFollow(String friendsId, String userId, BaseNoDataObserver observer);

        void replyFriends(Map<String, String> params, BaseNoDataObserver observer);
    }
}

/*
 * Defines the view, model and presenter roles for a paged list of a person's friend posts: the
 * presenter asks the model for a page and passes results back to the view.
 */
package com.calladex.motherbook.ui.friends.person.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;

import java.util.List;
import java.util.Map;

public interface IFriendsPersonContract {

    interface View extends IView {

        /**
         * totals is the total number of items on the server, not the size of list. The view
         * compares it with its running count to decide if paging is finished.
         */
        void setFriendsList(List<FriendsBean> list,int totals);

        /**
         * Carries the person's display name and head image URL, which arrive with the list
         * response.
         */
        void setInfo(String username,String headUrl);

    }

    interface Model extends IModel{

        /**
         * Results, failures and request start/end are all delivered through the observer, not
         * returned.
         */
        void getFriends(Map<String, String> params, BaseListObserver<FriendsBean> baseListObserver);

    }

    interface Presenter extends IPresenter<View>{

        void getFriendsList(Map<String, String> params);

    }

}

/*
 * Declares the three roles of the follow-list screen: the view receives a page of followed users
 * or a single cancelled entry, the presenter takes request maps from the view, and the model runs
 * those requests and reports to observers that the presenter supplies.
 */
package com.calladex.motherbook.ui.personal.follow.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.FollowBean;

import java.util.List;
import java.util.Map;

public interface IMyFollowContract {

    interface View extends IView {
        void setFollowList(List<FollowBean> list, int totalPages);

        void cancelFollowSuccess(FollowBean bean);
    }

    interface Presenter extends IPresenter<IMyFollowContract.View> {
        void getFollowList(Map<String, String> map);

        void cancelFollow(Map<String, String> map);
    }

    interface Model extends IModel {
        void getFollowList(Map<String, String> map, BaseListObserver3<FollowBean> observer);

        void cancelFollow(Map<String, String> map, BaseDataObserver<FollowBean> observer);

    }
}

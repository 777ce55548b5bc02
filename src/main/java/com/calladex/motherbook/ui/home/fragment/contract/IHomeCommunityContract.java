/*
 * Declares the roles for a community feed and three actions on it. getHomeCommunity loads a
 * HomeCommunityBean by type. Collect, like and follow each send a string map and return their own
 * bean through a data observer. The presenter mirrors each call without the observer, and the view
 * has one success callback per call and none for errors.
 */
package com.calladex.motherbook.ui.home.fragment.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;

import java.util.Map;

public interface IHomeCommunityContract {
    interface Model extends IModel {

        void getHomeCommunity(String type, BaseDataObserver<HomeCommunityBean> observer);

        /**
         * The three action calls share one shape and differ only in the bean their observer
         * carries: CollectBean, LikeBean or FollowBean.
         */
        void collectCommunity(Map<String,String> map, BaseDataObserver<CollectBean> observer);

        void likeCommunity(Map<String,String> map, BaseDataObserver<LikeBean> observer);

        void followCommunity(Map<String,String> map, BaseDataObserver<FollowBean> observer);
    }

    interface View extends IView {

        void getHomeCommunitySuc(HomeCommunityBean data);

        void collectSuccess(CollectBean data);

        void likeSuccess(LikeBean data);

        void followSuccess(FollowBean data);
    }

    interface Presenter extends IPresenter<View> {

        void getHomeCommunity(String type);

        void collectCommunity(Map<String,String> map);

        void likeCommunity(Map<String,String> map);

        void followCommunity(Map<String,String> map);
    }
}

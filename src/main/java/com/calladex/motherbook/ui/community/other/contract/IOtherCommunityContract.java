/*
 * Declares the three roles behind the screen that lists one user's community posts and acts on
 * them. The view calls the Presenter with a map of request parameters. The Presenter hands the
 * same map to the Model together with an observer, and the observer passes each result back to the
 * matching View method.
 */
package com.calladex.motherbook.ui.community.other.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;

import java.util.List;
import java.util.Map;

public interface IOtherCommunityContract {
    /**
     * Each method sends one request built from the parameter map and reports its result only
     * through the observer it is given.
     */
    interface Model extends IModel{
        void getCommunityList(Map<String, String> map, BaseListObserver3<CommunityBean> observer);
        void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer);
        void followCommunity(Map<String, String> map, BaseDataObserver<FollowBean> observer);
        void reportCommunity(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface View extends IView{
        /**
         * Receives one page of posts and the server's total count, which the view uses to decide
         * whether more pages can be loaded.
         */
        void setCommunityList(List<CommunityBean> list, int total);
        void collectSuccess(CollectBean bean);
        void followSuccess(FollowBean bean);
        /**
         * Carries no data because the report response has no body.
         */
        void reportSuccess();
    }

    interface Presenter extends IPresenter<View>{
        void getCommunityList(Map<String, String> map);
        void collectCommunity(Map<String, String> map);
        void followCommunity(Map<String, String> map);
        void reportCommunity(Map<String, String> map);
    }
}

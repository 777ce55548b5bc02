/*
 * Declares the view, model and presenter roles for a list of the user's own posts. That list can
 * be paged, collected and deleted. Each presenter method has a model method with the same name
 * that takes the same map plus an observer. The outcome then returns through the matching view
 * callback.
 */
package com.calladex.motherbook.ui.personal.community.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;

import java.util.List;
import java.util.Map;

public interface IMyCommunityContract {

    interface View extends IView {

        /**
         * total is passed alongside the items so that paging can know how many posts exist.
         */
        void setCommunityList(List<CommunityBean> list, int total);

        /**
         * Receives whatever collect result the server sends back.
         */
        void collectSuccess(CollectBean data);

        void deleteSuccess();
    }

    interface Model extends IModel {

        void getMyCommunity(Map<String, String> map, BaseListObserver3<CommunityBean> observer);

        void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer);

        /**
         * Has no payload on success; only whether the request worked matters.
         */
        void deleteCommunity(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {

        void getMyCommunity(Map<String, String> map);

        void collectCommunity(Map<String, String> map);

        void deleteCommunity(Map<String, String> map);
    }
}

/*
 * Splits the detail screen for a community entry into three contracts that form a chain. The View
 * calls a Presenter method, and the Presenter passes the same arguments to the matching Model
 * method along with an observer. The observer's outcome comes back to the View through one of its
 * success callbacks. Each Presenter method has a Model twin of the same name that takes one extra
 * observer parameter.
 */
package com.calladex.motherbook.ui.community.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;

import java.util.List;
import java.util.Map;

public interface ICommunityDetailContract {

    /**
     * Every action except getDetail takes its request parameters as a string map, which the
     * presenter in this document hands to the Model unchanged.
     */
    interface Presenter extends IPresenter<ICommunityDetailContract.View> {

        void getDetail(String id, String userId);

        void getCommentList(Map<String, String> map);

        void sendComment(Map<String, String> map);

        void collectCommunity(Map<String, String> map);

        void followCommunity(Map<String, String> map);

        void likeCommunity(Map<String, String> map);

        void reportCommunity(Map<String, String> map);

        void deleteCommunity(Map<String, String> map);

        void deleteComment(Map<String, String> map);

    }

    interface View extends IView {

        void setDetail(CommunityBean bean);

        /**
         * Receives one page of comments together with the total page count reported for the list.
         */
        void setCommentList(List<CommunityCommentBean> list, int totalPage);

        void commentSuccess();

        void collectSuccess(CollectBean bean);

        void followSuccess(FollowBean bean);

        void likeSuccess(LikeBean bean);

        void reportSuccess();

        void deleteCommunitySuccess();

        void deleteCommentSuccess();

    }

    /**
     * The observer type fixes the shape of each result: BaseDataObserver carries a single bean,
     * BaseListObserver3 a list plus a page count, and BaseNoDataObserver a NoDataModel that the
     * presenter ignores.
     */
    interface Model extends IModel {

        void getDetail(String id, String userId, BaseDataObserver<CommunityBean> observer);

        void getCommentList(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer);

        void sendComment(Map<String, String> map, BaseNoDataObserver observer);

        void collectCommunity(Map<String, String> map, BaseDataObserver<CollectBean> observer);

        void followCommunity(Map<String, String> map, BaseDataObserver<FollowBean> observer);

        void likeCommunity(Map<String, String> map, BaseDataObserver<LikeBean> observer);

        void reportCommunity(Map<String, String> map, BaseNoDataObserver observer);

        void deleteCommunity(Map<String, String> map, BaseNoDataObserver observer);

        void deleteComment(Map<String, String> map, BaseNoDataObserver observer);

    }

}

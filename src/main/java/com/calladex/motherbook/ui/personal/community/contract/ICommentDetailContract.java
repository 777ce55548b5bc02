/*
 * Declares the three roles for a comment detail screen. The presenter is bound to the view and
 * turns the screen's requests into model calls. The model carries out each request and reports
 * back through an observer. The presenter then passes the outcome to the view's callbacks.
 * Requests other than the detail lookup take their parameters as a string map.
 */
package com.calladex.motherbook.ui.personal.community.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;

import java.util.List;
import java.util.Map;

public interface ICommentDetailContract {

    interface View extends IView {

        void setCommentDetail(CommunityCommentBean data);

        /**
         * total comes with the page of items, so the screen can tell how many comments exist
         * beyond those in list.
         */
        void setCommentList(List<CommunityCommentBean> list, int total);

        void commentSuccess();

        /**
         * Called only after a delete request succeeds.
         */
        void deleteCommentSuccess();
    }

    interface Model extends IModel {

        /**
         * Fetches a single comment by id, with the result delivered to observer.
         */
        void getCommentDetail(String id, BaseDataObserver<CommunityCommentBean> observer);

        void getCommentList(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer);

        /**
         * Has no payload on success; the observer only learns whether the request worked.
         */
        void sendComment(Map<String, String> map, BaseNoDataObserver observer);

        void deleteComment(Map<String, String> map, BaseNoDataObserver observer);

    }

    interface Presenter extends IPresenter<View> {

        void getCommentDetail(String id);

        void getCommentList(Map<String, String> map);

        void sendComment(Map<String, String> map);

        void deleteComment(Map<String, String> map);
    }
}

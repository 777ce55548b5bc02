/*
 * Declares the roles for a list of the user's replies, which can be fetched and deleted. Each
 * presenter call maps onto the model method of the same name. The results come back to the view
 * through setReply or deleteCommentSuccess.
 */
package com.calladex.motherbook.ui.personal.community.contract;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;

import java.util.List;
import java.util.Map;

public interface IMyReplyContract {

    interface View extends IView {

        /**
         * total accompanies the list so that paging can compare it with the number already shown.
         */
        void setReply(List<CommunityCommentBean> list, int total);

        void deleteCommentSuccess();
    }

    interface Model extends IModel {

        void getReply(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer);

        /**
         * Reports only whether the delete worked, not any data.
         */
        void deleteComment(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {

        void getReply(Map<String, String> map);

        void deleteComment(Map<String, String> map);
    }
}

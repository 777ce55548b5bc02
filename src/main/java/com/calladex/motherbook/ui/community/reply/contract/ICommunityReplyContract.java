/*
 * Declares the view, presenter and model roles for the screen that lists, posts and deletes
 * replies under one community comment. Each operation takes a string map of request fields. The
 * presenter forwards that map to the model along with an observer, and the results come back to
 * the view as setCommentList, commentSuccess or deleteCommentSuccess.
 */
package com.calladex.motherbook.ui.community.reply.contract;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;

import java.util.List;
import java.util.Map;

public interface ICommunityReplyContract {
    interface View extends IView {
        void setCommentList(List<CommunityCommentBean> data, int totalCount);

        void commentSuccess();

        void deleteCommentSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getCommentList(Map<String, String> map);

        void sendComment(Map<String, String> map);

        void deleteComment(Map<String, String> map);
    }

    interface Model extends IModel {
        void getCommentList(Map<String, String> map, BaseListObserver3<CommunityCommentBean> observer);

        void sendComment(Map<String, String> map, BaseNoDataObserver observer);

        void deleteComment(Map<String, String> map, BaseNoDataObserver observer);
    }
}

package com.calladex.motherbook.ui.message.list.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * MVP contract of the message centre: the unread counts of its two message types.
 */
public interface IMessageListContract {

    interface Model extends IModel {
        void getUnreadCount(String userId, BaseNoDataObserver observer);
    }

    interface View extends IView {
        /**
         * advisory: unread comment messages (type "2"); notice: unread system notices (type "1").
         */
        void setUnreadCount(String advisory, String notice);
    }

    interface Presenter extends IPresenter<View> {
        void getUnreadCount(String userId);
    }
}

/*
 * Defines the system notification screen's contract: the presenter takes requests from the view
 * and passes them to the model with an observer, and that observer's callbacks end in one of the
 * view methods.
 */
package com.calladex.motherbook.ui.message.system.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.message.bean.MessageBean;

import java.util.List;
import java.util.Map;

public interface ISystemMessageContract {

    interface View extends IView {

        /**
         * total is the server's count across all pages; the activity compares it with its
         * accumulated list.
         */
        void setSystemList(List<MessageBean> data,int total);

        void readSuccess();

        void readAllSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getSystemList(Map<String, String> paramMap);

        void readMessage(Map<String, String> paramMap);

        void readAllMessage(String id, String type);
    }

    interface Model extends IModel {

        void getSystemList(Map<String, String> paramMap, BaseListObserver<MessageBean> baseListObserver);

        void readMessage(Map<String, String> paramMap, BaseNoDataObserver baseObserver);

        void readAllMessage(String id,String type, BaseNoDataObserver baseObserver);
    }
}

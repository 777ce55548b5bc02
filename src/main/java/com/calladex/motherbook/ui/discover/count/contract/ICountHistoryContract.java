/*
 * Declares the count history roles: the presenter takes a user id and a baby id, the model fetches
 * that pair's history records into a list observer, and the view receives the resulting list.
 */
package com.calladex.motherbook.ui.discover.count.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;

import java.util.List;

/**
 * Des：读取历史接口
 */
public interface ICountHistoryContract {
    interface Model extends IModel {
        void getList(String userId, String babyId, BaseListObserver<CountHistoryBean> observer);
    }

    interface View extends IView {
        void setList(List<CountHistoryBean> data);
    }

    interface Presenter extends IPresenter<View> {
        void getList(String userId,String babyId);
    }

}

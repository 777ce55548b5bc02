/*
 * Declares the roles for submitting a movement count: the presenter passes a parameter map to the
 * model, which posts it with a no-data observer, and the view is told of success or error.
 */
package com.calladex.motherbook.ui.discover.count.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

/**
 * Des：添加读取接口
 */
public interface IMoveCountContract {

    interface Model extends IModel {
        void addMoveCount(Map<String,String> params,BaseNoDataObserver observer);
    }

    interface View extends IView {
        void addSuccess();
        void onError();
    }

    interface Presenter extends IPresenter<View> {
        void addMoveCount(Map<String,String> params);
    }
}

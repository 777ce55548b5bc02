/*
 * Declares the consultation-list MVP pieces. The view receives a page of questions and the
 * server's total count, and the presenter takes a request parameter map. The model runs that
 * request and reports to a list observer.
 */
package com.calladex.motherbook.ui.ask.list.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.ask.bean.AskBean;

import java.util.List;
import java.util.Map;

/**
 * 描述： 咨询答疑
 */
public interface IAskListContract {

    interface View extends IView {

        /**
         * 咨询列表
         *
         * @param list
         */
        void setAskList(List<AskBean> list, int count);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取咨询列表
         */
        void getAakList(Map<String, String> map);

    }

    interface Model extends IModel {

        /**
         * The observer reports both the page items and the total count, which the view uses to
         * decide whether more pages can be loaded.
         */
        void getAakList(Map<String, String> map, BaseListObserver<AskBean> baseListObserver);

    }
}

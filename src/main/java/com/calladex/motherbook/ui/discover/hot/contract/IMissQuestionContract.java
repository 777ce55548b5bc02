/*
 * Declares the roles for loading two question lists for a uid, one of missed questions and one of
 * wrong ones. Each model call reports through a list observer, and the view gets a separate setter
 * for each list.
 */
package com.calladex.motherbook.ui.discover.hot.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;

import java.util.List;

public interface IMissQuestionContract {

    /**
     * Missed and wrong lists use separate requests, so a view may fill either list without the
     * other.
     */
    interface Model extends IModel{
        void getMissList(String uid, BaseListObserver<HotQuestionBean> observer);
        void getErrorList(String uid, BaseListObserver<HotQuestionBean> observer);
    }

    interface Presenter extends IPresenter<View>{
        void getMissList(String uid);
        void getErrorList(String uid);
    }

    interface View extends IView{
        void setMissList(List<HotQuestionBean> list);
        void setErrorList(List<HotQuestionBean> list);
    }
}

/*
 * Defines the model, view and presenter roles for the ask detail screen. The presenter takes an
 * ask id, the model fetches the AskBean into an observer, and the view receives it through
 * setAskDetail.
 */
package com.calladex.motherbook.ui.ask.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.ask.bean.AskBean;

public interface IAskDetailContract {

    interface Model extends IModel {
        void getAskDetail(String askid, BaseDataObserver<AskBean> observer);
    }

    interface View extends IView {
        void setAskDetail(AskBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void getAskDetail(String askid);
    }
}

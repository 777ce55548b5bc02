/*
 * Declares the roles for loading a user's stage list: the model takes a user id and a
 * BaseListObserver of StageBean, the presenter takes only the id, and the view receives the list
 * through setStage.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.StageBean;

import java.util.List;

public interface IHomeChannelContract {
    interface Model extends IModel {

        void getStageList(String userId, BaseListObserver<StageBean> observer);
    }

    interface View extends IView {

        void setStage(List<StageBean> data);
    }

    interface Presenter extends IPresenter<View> {

        void getStageList(String userId);
    }
}

/*
 * Declares the model, presenter and view roles for a screen of user statistics and medals. The
 * presenter's methods take a uid. The model methods take the same uid plus an observer. The view
 * receives a HotUserInfoBean or a MedalBean list.
 */
package com.calladex.motherbook.ui.discover.hot.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;

import java.util.List;

public interface IHotMotherContract {

    /**
     * Each call reports its result through the observer passed in, not through a return value.
     */
    interface Model extends IModel{
        void getInfo(String uid, BaseDataObserver<HotUserInfoBean> observer);
        void getMedal(String uid, BaseListObserver<MedalBean> observer);
    }

    interface Presenter extends IPresenter<View>{
        void getInfo(String uid);
        void getMedal(String uid);
    }

    interface View extends IView{
        void setInfo(HotUserInfoBean hotUserInfoBean);
        void setMedalImg(List<MedalBean> list);
    }
}

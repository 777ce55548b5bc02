package com.calladex.motherbook.ui.user.register.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * MVP contract for the registration step that submits phone and password. Only success has its own
 * view callback.
 */
public interface IRegisterPasswordContract {

    interface Model extends IModel {

        void register(String phone, String password, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void registerSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void register(String phone, String password);
    }
}

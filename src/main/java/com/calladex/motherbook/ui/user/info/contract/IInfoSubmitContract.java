package com.calladex.motherbook.ui.user.info.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

/**
 * The profile's second step: the checked fields are saved on the user.
 */
public interface IInfoSubmitContract {

    interface Model extends IModel {

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void updateUser(Map<String, String> params);
    }
}

/*
 * Defines the password reset step in three roles: the Presenter receives the mobile number and
 * password and passes them to the Model together with an observer, and the View hears only of
 * success, through updateSuccess.
 */
package com.calladex.motherbook.ui.user.password.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IPasswordContract {

    interface View extends IView {

        void updateSuccess();

    }

    interface Presenter extends IPresenter<View> {

        void updatePassword(String mobile, String password);

    }

    interface Model extends IModel {

        void updatePassword(String mobile, String password, BaseNoDataObserver observer);

    }
}

/*
 * Declares the roles for three user calls. getCalcEdc returns a string for a user id, updateUser
 * sends a string map with no data back, and getUser returns a UserBean. Presenter methods take the
 * same arguments minus the observer, and the view has one callback per result.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

public interface IExpectedDateContract {
    interface Model extends IModel {

        void getCalcEdc(String userId, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> map, BaseNoDataObserver observer);

        void getUser(String userId, BaseDataObserver<UserBean> observer);
    }

    interface View extends IView {

        void getCalcEdcSuc(String edc);

        void updateSuccess();

        void saveUser(UserBean user);
    }

    interface Presenter extends IPresenter<View> {

        void getCalcEdc(String userId);

        void updateUser(Map<String, String> map);

        void getUser(String userId);
    }
}

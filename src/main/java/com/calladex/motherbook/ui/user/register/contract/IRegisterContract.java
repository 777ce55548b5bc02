/*
 * Declares the Model, View and Presenter roles for the registration flow. Each Presenter method
 * mirrors a Model method without the observer argument. Each also has a matching View success
 * callback: sendSuccess, verifySuccess, loginSuccess, addBookSuccess or updateSuccess.
 */
package com.calladex.motherbook.ui.user.register.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

public interface IRegisterContract {

    interface Model extends IModel {

        void sendSms(String phone, String type, BaseNoDataObserver observer);

        void verifySms(String phone, String type, String code, BaseNoDataObserver observer);

        /**
         * Takes the request fields as a string map, which the shown model passes on as given.
         */
        void login(Map<String, String> params, BaseDataObserver<UserBean> observer);

        /**
         * Delivers the created book's id as a String, which the View receives in addBookSuccess.
         */
        void addBook(String userId, String expectedDate, String recordPlace, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void sendSuccess();

        void verifySuccess();

        void loginSuccess(UserBean bean);

        void addBookSuccess(String bookId);

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void sendSms(String phone, String type);

        void verifySms(String phone, String type, String code);

        void login(Map<String, String> params);

        void addBook(String userId, String expectedDate, String recordPlace);

        void updateUser(Map<String, String> params);
    }
}

/*
 * Defines the three roles of the login screen: the Presenter takes each user action and passes it,
 * with a callback observer, to the matching Model request, and the result comes back through a
 * View method. Model calls return nothing and deliver results only through the observer they are
 * given.
 */
package com.calladex.motherbook.ui.user.login.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

public interface ILoginContract {
    interface Model extends IModel {
        /**
         * The request body map is passed on unchanged, so the caller decides its keys.
         */
        void login(Map<String, String> requestBody, BaseDataObserver<UserBean> observer);

        void sendSms(String receiver, String templateId, BaseNoDataObserver observer);

        /**
         * The caller supplies the templateId with the code being checked; nothing here keeps
         * it between sendSms and verifySms.
         */
        void verifySms(String receiver, String templateId, String content, BaseNoDataObserver observer);

        void getVersion(BaseDataObserver<VersionBean> observer);

        void addBook(String userId, String expectedDate, String recordPlace,BaseDataObserver<String> observer);

        void updateUser( Map<String, String> requestBody, BaseNoDataObserver observer);

        void loginByWx(String openId, BaseDataObserver<UserBean> observer);
    }

    interface View extends IView {
        /**
         * Both login and loginByWx end here, so the view gets the same UserBean callback whichever
         * path succeeded.
         */
        void loginSuccess(UserBean data);

        void sendSuccess();

        void verifySuccess();

        void setVersion(VersionBean data);

        void addBookSuccess(String data);
        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void login(Map<String, String> requestBody);

        void sendSms(String receiver, String templateId);

        void verifySms(String receiver, String templateId, String content);

        void getVersion();

        void addBook(String userId, String expectedDate, String recordPlace);

        void updateUser( Map<String, String> requestBody);

        /**
         * Takes only an openId, and no other credential goes with it to the model.
         */
        void loginByWx(String openId);
    }
}

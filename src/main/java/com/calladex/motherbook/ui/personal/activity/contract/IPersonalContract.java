/*
 * Defines the contract for the personal-profile screen. The Model runs network calls and reports
 * through observers. The Presenter offers the same calls without observers. The View receives the
 * results. The usual chain is upload, then updateUser, then getUser, whose result reaches
 * saveUser.
 */
package com.calladex.motherbook.ui.personal.activity.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.Map;

import okhttp3.MultipartBody;

public interface IPersonalContract {
    interface Model extends IModel {
        /**
         * On success the observer receives the String that the view later stores as imageUrl.
         */
        void upload(MultipartBody.Part file, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> map, BaseNoDataObserver observer);

        void getUser(String userId, BaseDataObserver<UserBean> observer);
    }

    interface View extends IView {
        void uploadSuccess(String imgUrl);

        void updateSuccess();
        void saveUser(UserBean userBean);
    }

    interface Presenter extends IPresenter<View> {
        void upload(MultipartBody.Part file);

        void updateUser(Map<String, String> map);

        void getUser(String userId);
    }
}

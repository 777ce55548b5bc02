/*
 * Defines the MVP contract for the add-baby screen. The view asks the presenter to upload an
 * image, save a stage record or update the user. The presenter forwards each request to the model
 * with an observer, and the model's result returns through the matching view callback.
 */
package com.calladex.motherbook.ui.personal.baby.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

import okhttp3.MultipartBody;

public interface IAddBabyContract {

    interface Model extends IModel {

        /**
         * The observer receives the server's string result for the uploaded file. The presenter
         * passes that string on to View.uploadSuccess.
         */
        void upload(MultipartBody.Part body, BaseDataObserver<String> observer);

        void addStage(Map<String, String> params, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void uploadSuccess(String mImgUrl);

        void addStageSuccess(String result);

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void upload(MultipartBody.Part body);

        void addStage(Map<String, String> params);

        void updateUser(Map<String, String> params);
    }

}

/*
 * Defines the roles for posting a food entry as a multipart upload. File parts and plain form
 * fields are passed separately, and the view only learns of success through sendSuccess.
 */
package com.calladex.motherbook.ui.audio.food.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface IFoodSendContract {
    interface View extends IView  {
        void sendSuccess();
    }

    interface Model extends IModel {
        void sendFood(List<MultipartBody.Part> partList, Map<String, String> partMap, BaseNoDataObserver subscriber);
    }

    interface Presenter extends IPresenter<View> {
        void sendFood(List<MultipartBody.Part> partList, Map<String, String> partMap);
    }
}

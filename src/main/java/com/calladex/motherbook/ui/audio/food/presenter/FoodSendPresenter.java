/*
 * Submits a new food post from the view: the file parts and form fields go to FoodSendModel in one
 * request, with a dialog spinner covering it. The result is reported as sendSuccess, or as an
 * error dialog whose text ExceptionManager builds.
 */
package com.calladex.motherbook.ui.audio.food.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.food.contract.IFoodSendContract;
import com.calladex.motherbook.ui.audio.food.model.FoodSendModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FoodSendPresenter extends BasePresenter<IFoodSendContract.View, IFoodSendContract.Model> implements IFoodSendContract.Presenter {

    @Override
    protected IFoodSendContract.Model createModel() {
        return new FoodSendModel();
    }

    @Override
    public void sendFood(List<MultipartBody.Part> parts, Map<String, String> params) {
        mModel.sendFood(parts, params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                // This uses the dialog spinner, as the comment actions do, rather than the
                // full-screen loading state.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.sendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

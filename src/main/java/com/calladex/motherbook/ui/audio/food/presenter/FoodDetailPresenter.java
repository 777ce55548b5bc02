/*
 * Drives the food-detail screen by turning view actions into model requests and routing each
 * result back to the view. Every method builds an anonymous observer: its start and end hooks show
 * and hide a loading indicator, and its success and failure hooks call the matching view method.
 * Loading the detail uses the full-screen loading and error states, the comment actions use a
 * dialog spinner and an error dialog, and liking shows no spinner at all. The callbacks run on the
 * main thread because the model moves them there.
 */
package com.calladex.motherbook.ui.audio.food.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodDetailContract;
import com.calladex.motherbook.ui.audio.food.model.FoodDetailModel;

import java.util.Map;

public class FoodDetailPresenter extends BasePresenter<IFoodDetailContract.View, IFoodDetailContract.Model> implements IFoodDetailContract.Presenter {

    @Override
    protected IFoodDetailContract.Model createModel() {
        // Returns a new FoodDetailModel each time it is called, and that model caches its own
        // NetApi.
        return new FoodDetailModel();
    }

    @Override
    public void getDetail(String foodId, String customerId) {
        mModel.getDetail(foodId,customerId, new BaseDataObserver<FoodDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(FoodDetailBean foodDetailBean) {
                mView.setDetail(foodDetailBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed detail load puts the screen into its error state rather than opening a
                // dialog.
                mView.errorUI();
            }
        });
    }

    @Override
    public void sendComment(Map<String, String> params) {
        mModel.sendComment(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.commentSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // ExceptionManager.handleException turns the throwable into what errorDialog
                // displays, and the delete and like failures handle errors the same way.
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void delComment(String id) {
        mModel.delComment(id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.delSuccess();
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

    @Override
    public void likeFood(String userId, String foodId) {
        // The start and end hooks are left empty, so liking changes no loading state and only
        // success or failure reaches the view.
        mModel.likeFood(userId, foodId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.likeSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

/*
 * Fetches a food list for the view and forwards likes. The list uses a plain RxJava Observer, so
 * this presenter checks the response's own code. A success code sends the list to the view, any
 * other code shows the server message, and a transport error shows the error state. Liking reports
 * either success or an error dialog, with no loading indicator.
 */
package com.calladex.motherbook.ui.audio.food.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.bean.ResponseModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodListContract;
import com.calladex.motherbook.ui.audio.food.model.FoodListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FoodListPresenter extends BasePresenter<IFoodListContract.View, IFoodListContract.Model> implements IFoodListContract.Presenter {

    @Override
    protected IFoodListContract.Model createModel() {
        return new FoodListModel();
    }

    @Override
    public void getList(Map<String, String> params) {
        mModel.getList(params, new Observer<FoodAllListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe fires when the request is subscribed, before any result arrives, so
                // the spinner appears first. The Disposable is not kept.
                mView.showUILoading();
            }

            @Override
            public void onNext(FoodAllListBean model) {
                // The spinner is dismissed before the branch so that it hides whether or not the
                // code is a success.
                mView.dismissUILoading();
                if (model.getCode().equals(ResponseModel.SUCCESS)) {
                    mView.setList(model);
                } else {
                    mView.showMessage(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissUILoading();
                mView.errorUI();
            }

            // Nothing happens on completion, because loading is already hidden in onNext and
            // onError.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void likeFood(String userId, String foodId) {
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

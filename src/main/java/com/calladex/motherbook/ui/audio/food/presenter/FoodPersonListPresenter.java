/*
 * Connects a food-list view to FoodPersonListModel, loading a list from a parameter map and
 * sending likes. List results pass through a raw Observer, so each response is checked against
 * ResponseModel.SUCCESS here. A match goes to setList, a mismatch shows getMsg(), and a failed
 * request shows errorUI. Likes have empty start and end hooks and report through likeSuccess or an
 * error dialog.
 */
package com.calladex.motherbook.ui.audio.food.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.bean.ResponseModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodPersonListContract;
import com.calladex.motherbook.ui.audio.food.model.FoodPersonListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FoodPersonListPresenter extends BasePresenter<IFoodPersonListContract.View, IFoodPersonListContract.Model> implements IFoodPersonListContract.Presenter {

    @Override
    protected IFoodPersonListContract.Model createModel() {
        return new FoodPersonListModel();
    }

    @Override
    public void getList(Map<String, String> params) {
        mModel.getList(params, new Observer<FoodAllListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showUILoading();
            }

            @Override
            public void onNext(FoodAllListBean model) {
                mView.dismissUILoading();
                // The HTTP call can succeed while the server still reports a failure in its code,
                // which is why this check exists apart from onError.
                if (model.getCode().equals(ResponseModel.SUCCESS)) {
                    mView.setList(model);
                } else {
                    mView.showMessage(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream without any onNext, so the spinner has to be dismissed
                // here as well.
                mView.dismissUILoading();
                mView.errorUI();
            }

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
                // ExceptionManager converts the throwable into the text shown in the error dialog.
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

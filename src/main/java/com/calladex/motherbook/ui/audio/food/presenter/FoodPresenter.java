/*
 * Feeds the food home screen with a banner and a food list and handles likes. The banner and the
 * list are separate requests, and each shows the full-screen loading on start and calls errorUI on
 * failure, so a failure in either one can put the screen into its error state. The banner goes
 * through BaseListObserver, while the list uses a raw Observer and checks the response code
 * itself. Likes skip the loading state and report success or an error dialog.
 */
package com.calladex.motherbook.ui.audio.food.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.bean.ResponseModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodContract;
import com.calladex.motherbook.ui.audio.food.model.FoodModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class FoodPresenter extends BasePresenter<IFoodContract.View, IFoodContract.Model> implements IFoodContract.Presenter {

    @Override
    protected IFoodContract.Model createModel() {
        return new FoodModel();
    }


    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListObserver<BannerBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<BannerBean> list, int i) {
                mView.setBanner(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A banner failure uses the same errorUI as a list failure.
                mView.errorUI();
            }
        });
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
                // A success code puts the list on screen. For example, a response whose code
                // differs from SUCCESS shows its getMsg() text, and setList is not called.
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

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void likeFood(String userId, String foodId) {
        // The userId and foodId order here matches the model's signature, and the model reverses
        // them when it calls the api.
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

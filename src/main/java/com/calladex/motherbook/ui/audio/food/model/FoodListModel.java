/*
 * Loads foods from a parameter map and sends likes, each call running on RxJava's IO scheduler
 * with its results delivered on the Android main thread. Unlike the models that cache the api, it
 * asks NetClient for the api on every call and holds no state of its own.
 */
package com.calladex.motherbook.ui.audio.food.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FoodListModel extends BaseModel implements IFoodListContract.Model {

    @Override
    public void getList(Map<String, String> params, Observer<FoodAllListBean> observer) {
        // The params map is passed through unchanged, so the caller decides which keys the request
        // carries.
        NetClient.getInstance().getNetApi().getFoodList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeFood(String userId, String foodId, BaseNoDataObserver observer) {
        // Arguments are passed as foodId then userId, reversed from this method's own order.
        NetClient.getInstance().getNetApi().likeFood(foodId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

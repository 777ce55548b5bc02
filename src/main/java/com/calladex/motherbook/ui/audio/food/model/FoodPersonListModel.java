/*
 * Loads foods from a parameter map and sends likes, with each request run on RxJava's IO scheduler
 * and its callbacks delivered on the Android main thread. It keeps no fields and obtains the api
 * from NetClient on each call.
 */
package com.calladex.motherbook.ui.audio.food.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodPersonListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FoodPersonListModel extends BaseModel implements IFoodPersonListContract.Model {

    @Override
    public void getList(Map<String, String> params, Observer<FoodAllListBean> observer) {
        // The list goes to a raw Observer rather than a base wrapper, so the presenter handles
        // onSubscribe, onNext and onError itself, including the check of the response code.
        NetClient.getInstance().getNetApi().getFoodList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeFood(String userId, String foodId, BaseNoDataObserver observer) {
        // The api receives foodId first and userId second, reversed from this signature.
        NetClient.getInstance().getNetApi().likeFood(foodId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

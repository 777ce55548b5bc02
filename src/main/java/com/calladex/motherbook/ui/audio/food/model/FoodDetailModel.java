/*
 * Issues the food-detail screen's network calls: loading one food's detail, posting and deleting
 * comments, and liking a food. Each method takes a request from the shared NetApi, runs it on
 * RxJava's IO scheduler, moves the results to the Android main thread and subscribes the caller's
 * observer. The caller therefore learns each outcome only through that observer's callbacks.
 */
package com.calladex.motherbook.ui.audio.food.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FoodDetailModel extends BaseModel implements IFoodDetailContract.Model {

    /**
     * Fetched once in the constructor and reused by every request method in this class.
     */
    private final NetApi netApi;

    public FoodDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getDetail(String foodId, String customerId, BaseDataObserver<FoodDetailBean> observer) {
        // observeOn comes before subscribe so that the observer's callbacks can update views;
        // without it they would run on an IO thread.
        netApi.getFoodDetail(foodId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendComment(Map<String, String> params, BaseNoDataObserver observer) {
        netApi.sendFoodComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delComment(String id, BaseNoDataObserver observer) {
        netApi.delComment(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeFood(String userId, String foodId, BaseNoDataObserver observer) {
        // The api takes foodId before userId, the reverse of this method's parameters.
        netApi.likeFood(foodId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

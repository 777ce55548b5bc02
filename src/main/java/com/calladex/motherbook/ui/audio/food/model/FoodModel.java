/*
 * Serves the food home screen with a banner list, a food list built from a parameter map, and
 * likes. Each request comes from NetApi, runs on RxJava's IO scheduler and reports to the caller's
 * observer on the Android main thread. The banner and list calls use the api cached at
 * construction, while likeFood fetches it from NetClient again.
 */
package com.calladex.motherbook.ui.audio.food.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.food.contract.IFoodContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FoodModel extends BaseModel implements IFoodContract.Model {

    private final NetApi netApi;

    public FoodModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        // The banner request is always made with the fixed argument "6", and its results arrive as
        // a list through BaseListObserver.
        netApi.getBanner("6")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    public void getList(Map<String, String> params, Observer<FoodAllListBean> observer) {
        // This is the same params-driven list request that the list models make, delivered to a
        // plain RxJava Observer so that the presenter inspects the response code itself.
        netApi.getFoodList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void likeFood(String userId, String foodId, BaseNoDataObserver observer) {
        // Passed to the api as foodId then userId, the reverse of this method's parameters.
        NetClient.getInstance().getNetApi().likeFood(foodId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

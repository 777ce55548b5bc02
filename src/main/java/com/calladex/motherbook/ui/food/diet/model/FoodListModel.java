/*
 * Fetches the banner list and category lists from the shared network API and hands each result to
 * the caller's observer. Every request subscribes on the IO scheduler and delivers on the Android
 * main thread, so observers can update views directly.
 */
package com.calladex.motherbook.ui.food.diet.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.food.diet.contract.IFoodListContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FoodListModel extends BaseModel implements IFoodListContract.Model {

    /**
     * Taken once from the client singleton when the model is built, then reused by all three
     * requests.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        // Always sends the fixed argument "6", so callers cannot choose which banner set is
        // requested.
        netApi.getBanner("6")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSortList(String classifyType, BaseListObserver<SortBean> observer) {
        netApi.getSortList(classifyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSortList(String classifyType, String parentId, BaseListObserver<SortBean> observer) {
        netApi.getSortList(classifyType, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

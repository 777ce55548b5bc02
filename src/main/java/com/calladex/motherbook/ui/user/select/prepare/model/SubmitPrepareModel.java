/*
 * Sends the screen's three requests through the shared network API. Each is subscribed on the
 * RxJava io scheduler and observed on the Android main thread, so the caller's observer may touch
 * views. The Model holds no state beyond the API handle and returns nothing; results reach the
 * caller only through the observer passed in.
 */
package com.calladex.motherbook.ui.user.select.prepare.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.select.prepare.contract.ISubmitPrepareContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubmitPrepareModel extends BaseModel implements ISubmitPrepareContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void addBook(String uid, String expectedDate, String city, BaseDataObserver<String> observer) {
        netApi.addBook(uid,expectedDate,city).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addStage(Map<String, String> params, BaseDataObserver<String> observer) {
        // addStage is served by the API's updateStage call with the same parameter map.
        netApi.updateStage(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        netApi.updateUser(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

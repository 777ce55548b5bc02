/*
 * Sends the screen's three requests through the shared NetApi client. Each one runs on an RxJava
 * IO thread, and its results reach the caller's observer on the Android main thread.
 */
package com.calladex.motherbook.ui.user.select.date.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.select.date.contract.ISelectDateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SelectDateModel extends BaseModel implements ISelectDateContract.Model {
    /**
     * Taken from the NetClient singleton when the model is created; every method here subscribes
     * on it.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();
    @Override
    public void addBook(String uid,  String expectedeDcTime, String position, BaseDataObserver<String> observer) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so the observer may touch views.
        netApi.addBook(uid,expectedeDcTime,position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addStage(Map<String, String> params, BaseDataObserver<String> observer) {
        // addStage is served by the updateStage endpoint, with the params map passed through as
        // given.
        netApi.updateStage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        // Same threading as addBook; this observer receives no payload.
        netApi.updateUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

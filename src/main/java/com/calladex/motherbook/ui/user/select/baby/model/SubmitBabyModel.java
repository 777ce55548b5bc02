/*
 * Sends the baby form's three requests through the shared network API. Each is subscribed on the
 * IO scheduler and observed on the Android main thread, so the presenter's observers can touch the
 * views. Each call starts its request at once; nothing here is queued or chained.
 */
package com.calladex.motherbook.ui.user.select.baby.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.select.baby.contract.ISubmitBabyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubmitBabyModel extends BaseModel implements ISubmitBabyContract.Model {
    /**
     * Fetched once per model from the NetClient singleton and reused by every call.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();
    @Override
    public void addBook(String uid, String expectedDate, String city, BaseDataObserver<String> baseDataObserver) {
        netApi.addBook(uid,expectedDate,city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataObserver);
    }

    @Override
    public void addStage(Map<String, String> map, BaseDataObserver<String> baseDataObserver) {
        // addStage is served by the API's updateStage call, with the caller's map passed
        // unchanged.
        netApi.updateStage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataObserver);
    }

    @Override
    public void updateUser(Map<String, String> map, BaseNoDataObserver baseNoDataObserver) {
        netApi.updateUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }
}

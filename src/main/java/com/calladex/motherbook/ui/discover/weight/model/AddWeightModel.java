/*
 * Sends a weight-update map to the network API and reports the body-less response to the caller's
 * observer.
 */
package com.calladex.motherbook.ui.discover.weight.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.weight.contract.IAddWeightContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddWeightModel extends BaseModel implements IAddWeightContract.Model {
    @Override
    public void updateWeight(Map<String, String> map, BaseNoDataObserver observer) {
        // The request runs on the RxJava io scheduler and is observed on the Android main thread,
        // so the observer's callbacks may update views directly.
        NetClient.getInstance().getNetApi()
                .updateWeight(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}

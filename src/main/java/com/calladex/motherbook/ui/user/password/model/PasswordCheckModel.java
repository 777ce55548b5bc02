/*
 * Runs the two SMS requests of the check step through a shared NetApi, and builds both in the same
 * way. Each request is subscribed on the RxJava io scheduler, and its result is delivered on the
 * Android main thread to the observer the presenter passed in.
 */
package com.calladex.motherbook.ui.user.password.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.password.contract.IPasswordCheckContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordCheckModel extends BaseModel implements IPasswordCheckContract.Model {

    /**
     * Fetched once when the model is built, so sendSms and verifySms both use this one NetApi
     * taken from the NetClient singleton.
     */
    private final NetApi mNetApi = NetClient.getInstance().getNetApi();

    public PasswordCheckModel() {
    }

    @Override
    public void sendSms(String mobile, String type, BaseNoDataObserver observer) {
        // subscribeOn moves the network call off the calling thread, and observeOn runs the
        // observer's callbacks on the main thread, where the presenter touches views.
        mNetApi.sendSms(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void verifySms(String mobile, String type, String code, BaseNoDataObserver observer) {
        mNetApi.verifySms(mobile, type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

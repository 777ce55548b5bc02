/*
 * Sends a phone number and password to the network API's register call. It runs the call on the
 * RxJava IO scheduler and reports through the given no-data observer on the Android main thread.
 */
package com.calladex.motherbook.ui.user.register.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.register.contract.IRegisterPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPasswordModel extends BaseModel implements IRegisterPasswordContract.Model {

    @Override
    public void register(String phone, String password, BaseNoDataObserver observer) {
        // Fetches the API handle on every call rather than holding it in a field.
        NetClient.getInstance().getNetApi()
                .register(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Sends the password reset through NetApi.reset on the io scheduler and hands the result to the
 * caller's observer on the Android main thread.
 */
package com.calladex.motherbook.ui.user.password.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.password.contract.IPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordModel extends BaseModel implements IPasswordContract.Model {

    public PasswordModel() {
    }

    @Override
    public void updatePassword(String mobile, String password, BaseNoDataObserver observer) {
        // Unlike PasswordCheckModel, this model keeps no NetApi field; it looks the NetApi up from
        // NetClient on each call.
        NetClient.getInstance().getNetApi()
                .reset(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

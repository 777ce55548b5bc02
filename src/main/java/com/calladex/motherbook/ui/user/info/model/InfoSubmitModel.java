/*
 * Sends the profile fields to the server's updateUser call. The request runs on the RxJava io
 * scheduler, and the observer's callbacks arrive on the Android main thread, so the presenter's
 * observer may touch views directly.
 */
package com.calladex.motherbook.ui.user.info.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.user.info.contract.IInfoSubmitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InfoSubmitModel extends BaseModel implements IInfoSubmitContract.Model {

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi()
                .updateUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

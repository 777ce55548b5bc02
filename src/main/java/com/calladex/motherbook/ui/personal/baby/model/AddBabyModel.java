/*
 * Performs the add-baby network calls through the NetApi instance that NetClient provides. Each
 * method subscribes on the io scheduler so the request runs off the main thread. It observes on
 * the Android main thread so the observer's callbacks can touch views. The observer passed in
 * handles every result, error and loading step; nothing is stored here.
 */
package com.calladex.motherbook.ui.personal.baby.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.personal.baby.contract.IAddBabyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MultipartBody;

public class AddBabyModel extends BaseModel implements IAddBabyContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void upload(MultipartBody.Part body, BaseDataObserver<String> observer) {
        netApi.uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addStage(Map<String, String> params, BaseDataObserver<String> observer) {
        // Uses the same updateStage endpoint as BabyManageModel.delStage. The two calls differ
        // only in the params map that the caller builds.
        netApi.updateStage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        netApi.updateUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

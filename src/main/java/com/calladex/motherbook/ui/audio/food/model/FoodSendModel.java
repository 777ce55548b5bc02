/*
 * Uploads a new food post by sending file parts and form fields to NetApi in one request. The
 * request runs on RxJava's IO scheduler and reports to the observer on the Android main thread.
 */
package com.calladex.motherbook.ui.audio.food.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.food.contract.IFoodSendContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FoodSendModel extends BaseModel implements IFoodSendContract.Model {

    private final NetApi netApi;

    public FoodSendModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void sendFood(List<MultipartBody.Part> parts, Map<String, String> params, BaseNoDataObserver observer) {
        // The parts list and the params map are handed to the api as they are, so their content is
        // built entirely by the caller.
        netApi.sendFood(parts,params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

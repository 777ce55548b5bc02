/*
 * Sends the four kinds of post through the shared NetApi, and each call subscribes the caller's
 * observer to the returned stream. Every method runs the network work on the RxJava io scheduler
 * and delivers results on the Android main thread, so observers may touch views directly.
 */
package com.calladex.motherbook.ui.ask.send.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.ask.send.contract.ISendAskContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendAskModel extends BaseModel implements ISendAskContract.Model {
    /**
     * Fetched once per model from the NetClient singleton and shared by all four methods.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void sendFriends(Map<String, RequestBody> params, BaseNoDataObserver observer) {
        // subscribeOn moves the request off the main thread and observeOn brings callbacks back to
        // it; subscribing is what starts the request.
        netApi.sendFriends(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendFriends(List<MultipartBody.Part> picList, String userid, String contents, String type, BaseNoDataObserver observer) {
        netApi.sendFriends(picList, userid, contents, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendAsk(List<MultipartBody.Part> picList, Map<String, String> params, BaseNoDataObserver observer) {
        // Pictures travel as multipart parts, while the text fields go as a plain string map.
        netApi.sendAsk(picList, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendAsk(Map<String, RequestBody> params, BaseNoDataObserver observer) {
        netApi.sendAsk(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

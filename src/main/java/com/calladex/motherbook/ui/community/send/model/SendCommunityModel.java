/*
 * Runs the two network calls of publishing on the io scheduler and delivers results on the Android
 * main thread to observers supplied by the caller. Photo parts go out as one multipart upload,
 * while the post fields are serialized to JSON text and sent as the request body.
 */
package com.calladex.motherbook.ui.community.send.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.send.contract.ISendCommunityContract;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SendCommunityModel extends BaseModel implements ISendCommunityContract.Model {
    @Override
    public void uploadPhoto(List<MultipartBody.Part> parts, BaseListObserver<UrlBean> observer) {
        // Observing on the main thread is what lets the observers update views directly in their
        // callbacks.
        NetClient.getInstance().getNetApi()
                .uploadMultiplePhoto(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendCommunity(Map<String, Object> map, BaseNoDataObserver observer) {
        // A new Gson converts the map, so every value must be serializable by Gson; the picture
        // array from the activity becomes a JSON array.
        NetClient.getInstance().getNetApi()
                .sendCommunity(DataUtil.toRequestBodyOfText(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

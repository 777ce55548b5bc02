/*
 * Issues the diary-sending screen's network calls (tag lookup, diary submission and multipart
 * photo upload) through one API instance fetched when the model is built. Each call runs on
 * RxJava's IO scheduler and reports back on the Android main thread to the observer the presenter
 * supplies, so those callbacks can update views directly.
 */
package com.calladex.motherbook.ui.discover.diary.send.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.calladex.motherbook.ui.discover.diary.send.contract.ISendDiaryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SendDiaryModel extends BaseModel implements ISendDiaryContract.Model {
    /**
     * One API instance, taken from the singleton in the constructor, is shared by all three
     * requests.
     */
    private final NetApi netApi;

    public SendDiaryModel() {
        netApi = NetClient.getInstance().getNetApi();
    }


    @Override
    public void getTag(Map<String, String> map, BaseListObserver2<DiaryTagBean> listBaseListObserver2) {
        // Tag results go to a BaseListObserver2, an observer type different from the one used by
        // the upload call.
        netApi
                .getDiaryTag(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseListObserver2);
    }

    @Override
    public void sendDiary(Map<String, String> map, BaseNoDataObserver baseNoDataObserver) {
        // The submission carries no list payload, so a BaseNoDataObserver receives it.
        netApi
                .sendDiary(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }

    @Override
    public void uploadPhoto(List<MultipartBody.Part> builder, BaseListObserver<UrlBean> listBaseListObserver) {
        netApi.uploadMultiplePhoto(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseListObserver);
    }
}

/*
 * Each method builds one NetApi request for a diary id and subscribes the caller's observer to it.
 * The only state is the shared NetApi, so calls are independent and may overlap. Results reach the
 * caller only through the observer.
 */
package com.calladex.motherbook.ui.discover.diary.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.detail.contract.IDiaryDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for one diary: load it, toggle its pin and delete it, each answered on the main thread.
 */
public class DiaryDetailModel extends BaseModel implements IDiaryDetailContract.Model {
    /**
     * Taken once from the NetClient singleton when the model is built and used by all three
     * requests.
     */
    private final NetApi netApi;

    public DiaryDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    /**
     * The request starts when subscribe runs. The no-data observer reports only success or
     * failure.
     */
    @Override
    public void setTop(String diary_id, BaseNoDataObserver observer) {
        netApi.setTopDiary(diary_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void del(String diary_id, BaseNoDataObserver observer) {
        netApi.deleteDiary(diary_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike setTop and del, the observer here receives a parsed DiaryListBean.
     */
    @Override
    public void getDetail(String diary_id, BaseDataObserver<DiaryListBean> observer) {
        netApi.getDiaryDetail(diary_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

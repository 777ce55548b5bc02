/*
 * Runs the two network calls behind the select-book screen. Each method takes a request from the
 * shared NetApi, runs it on the IO scheduler and delivers the result on the Android main thread to
 * the observer that the presenter passes in.
 */
package com.calladex.motherbook.ui.book.select.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.BookBean;
import com.calladex.motherbook.ui.book.select.contract.ISelectBookContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectBookModel extends BaseModel implements ISelectBookContract.Model {

    private final NetApi mNetApi;

    public SelectBookModel() {
        mNetApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getBookList(String appUserId, BaseListObserver<BookBean> observer) {
        // Subscribing on io() and observing on mainThread() lets the observer's callbacks touch
        // views directly; the observer type decides how the list response is unpacked.
        mNetApi.getBook(appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addBook(String userId, String expectedDate, String recordPlace, BaseDataObserver<String> observer) {
        mNetApi.addBook(userId, expectedDate, recordPlace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

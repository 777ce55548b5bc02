/*
 * Fetches the diary list from the network API using the given query map and hands every result to
 * the caller's observer, running the request on RxJava's IO pool and delivering callbacks on the
 * Android main thread.
 */
package com.calladex.motherbook.ui.discover.diary.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.contract.IDiaryListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DiaryListModel extends BaseModel implements IDiaryListContract.Model {
    @Override
    public void getList(Map<String, String> map, BaseListObserver<DiaryListBean> listBaseListObserver) {
        // The API instance is looked up from the singleton on every call instead of being kept in
        // a field.
        NetClient.getInstance()
                .getNetApi()
                .getDiaryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseListObserver);
    }
}

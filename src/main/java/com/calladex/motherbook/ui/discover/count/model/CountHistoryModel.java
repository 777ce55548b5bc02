/*
 * Requests the count history for a user and baby from the network API. The call runs on the RxJava
 * io scheduler, and results are delivered on the Android main thread so the observer can update
 * views directly.
 */
package com.calladex.motherbook.ui.discover.count.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;
import com.calladex.motherbook.ui.discover.count.contract.ICountHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Des：历史记录
 */
public class CountHistoryModel extends BaseModel implements ICountHistoryContract.Model {
    @Override
    public void getList(String userId, String babyId, BaseListObserver<CountHistoryBean> observer) {
        NetClient.getInstance().getNetApi().getCountHistory(userId,babyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

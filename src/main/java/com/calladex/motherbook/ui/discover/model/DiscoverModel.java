/*
 * Fetches calendar detail for a user and day, and a stage list for a user, from the shared network
 * API. Each request runs on the RxJava io scheduler and delivers its result to the caller's
 * observer on the Android main thread, so the observer can update views directly.
 */
package com.calladex.motherbook.ui.discover.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.contract.IDiscoverContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiscoverModel extends BaseModel implements IDiscoverContract.Model {

    @Override
    public void getCalenderDetail(String uid, String day, BaseDataObserver<CalenderBean> observer) {
        NetClient.getInstance().getNetApi()
                .getCalenderDetail(uid, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getStageList(String uid, BaseListObserver<StageBean> observer) {
        NetClient.getInstance().getNetApi()
                .getStageList(uid, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

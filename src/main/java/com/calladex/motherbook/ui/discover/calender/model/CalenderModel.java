/*
 * Issues the calendar network calls on an RxJava io thread and hands results to a caller-supplied
 * observer on the Android main thread, so that observer may update views directly. Both methods
 * share the one API handle fetched in the constructor.
 */
package com.calladex.motherbook.ui.discover.calender.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.calender.contract.ICalenderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CalenderModel extends BaseModel implements ICalenderContract.Model{
    private final NetApi netApi;
    public CalenderModel() {
        netApi = NetClient.getInstance().getNetApi();
    }
    @Override
    public void getCalendar(String userId, String month, BaseListObserver<CalenderBean> callBack) {
        // Subscribing starts the request at once, and because observeOn comes before subscribe,
        // every callback of the list observer runs on the main thread.
        netApi.getCalendarList(userId,month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    @Override
    public void updateCalendar(Map<String, String> params, BaseNoDataObserver callBack) {
        // Same threading as getCalendar, but the observer receives no payload, only success or
        // failure.
        netApi.updateCalendar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}

/*
 * Sends the two sign-up network calls through the NetApi obtained from the NetClient singleton.
 * Each request runs on the RxJava io scheduler and delivers its results on the Android main
 * thread, so observers can update views directly.
 */
package com.calladex.motherbook.ui.school.apply.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.school.apply.contract.ISchoolApplyContract;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SchoolApplyModel extends BaseModel implements ISchoolApplyContract.Model {
    private final NetApi netApi;
    public SchoolApplyModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }
    @Override
    public void getSchedule(String videoId,BaseListObserver<ScheduleBean> observer) {
        // Subscribing starts the request right away, and the caller's observer handles all of its
        // results.
        netApi.getSchedule(videoId).subscribeOn( Schedulers.io() ).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void addSchedule(Map<String, String> options, BaseNoDataObserver observer) {
        netApi.addSchedule(options).subscribeOn( Schedulers.io() ).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}

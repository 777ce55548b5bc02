/*
 * Implements the doctor-binding model on top of the shared NetApi. Each method starts the matching
 * request, runs it on the RxJava io scheduler and delivers the results to the caller's observer on
 * the Android main thread. The class holds no state except the API handle, so one instance serves
 * all three calls.
 */
package com.calladex.motherbook.ui.doctor.bind.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.bind.contract.IDoctorBindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoctorBindModel extends BaseModel implements IDoctorBindContract.Model {
    /**
     * Taken once from the NetClient singleton in the constructor and reused by every request.
     */
    private final NetApi netApi;

    public DoctorBindModel() {
        netApi = NetClient.getInstance().getNetApi();
    }


    @Override
    public void getHospital(String provinceId, String cityId, String countyId, BaseListObserver<HospitalBean> observer) {
        // Observing on the main thread lets the observer update views directly. Subscribing with
        // the observer the caller supplied leaves every callback and the disposal to that
        // observer.
        netApi.getHospital(provinceId, cityId, countyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getDoctor(String hosId, BaseListObserver<DoctorBean> observer) {
        netApi.getDoctor(hosId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void bindDoctor(String uid, String doctorId, BaseNoDataObserver observer) {
        netApi.bindDoctor(uid, doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

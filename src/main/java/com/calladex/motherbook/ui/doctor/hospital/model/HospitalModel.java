/*
 * Runs the hospital and area requests through the shared NetApi. Network work happens on the
 * RxJava io scheduler, and results are delivered on the Android main thread to the observer the
 * presenter supplies. All three methods follow this pattern and differ only in the NetApi call and
 * its arguments.
 */
package com.calladex.motherbook.ui.doctor.hospital.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.doctor.hospital.contract.IHospitalContract;
import com.calladex.motherbook.ui.home.bean.CityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HospitalModel extends BaseModel implements IHospitalContract.Model {
    /**
     * Taken once from the NetClient singleton in the constructor and reused for every request.
     */
    private final NetApi netApi;

    public HospitalModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getHospital(String lng,String lat,String areaId, BaseListObserver<HospitalBean> listObserver) {
        // Observing on the main thread is what lets the presenter's callbacks update views
        // directly.
        netApi.getHospitalList(lng, lat,areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }

    @Override
    public void getArea(String city, BaseListObserver<CityBean> listObserver) {
        netApi.getArea(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);

    }

    @Override
    public void getAreaList(String cityId, BaseListObserver<CityBean> listObserver) {
        netApi.getAreaList(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }
}

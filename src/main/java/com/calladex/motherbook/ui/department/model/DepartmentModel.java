/*
 * Loads city lists for a province and area lists for a city from one NetApi instance. Each request
 * is subscribed on the io scheduler and observed on the main thread, so the caller's observer can
 * update the UI.
 */
package com.calladex.motherbook.ui.department.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.department.contract.IDepartmentContract;
import com.calladex.motherbook.ui.home.bean.CityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DepartmentModel extends BaseModel implements IDepartmentContract.Model {
    /**
     * The API handle is taken once, when the model is constructed, and both requests reuse it.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getCityList(String provinceId,BaseListObserver<CityBean> observer) {
        netApi.getCityList(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAreaList(String cityId, BaseListObserver<CityBean> observer) {
        netApi.getAreaList(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

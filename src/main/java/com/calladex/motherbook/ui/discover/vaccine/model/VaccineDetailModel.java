/*
 * Fetches one vaccine's details through the shared network client and delivers them to the
 * caller's observer.
 */
package com.calladex.motherbook.ui.discover.vaccine.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineDetailBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VaccineDetailModel extends BaseModel implements IVaccineDetailContract.Model {

    @Override
    public void getDetail(String id, BaseDataObserver<VaccineDetailBean> observer) {
        // The request runs on the io scheduler and the observer is called on the Android main
        // thread, so its callbacks may touch views directly.
        NetClient.getInstance().getNetApi().getVaccineDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

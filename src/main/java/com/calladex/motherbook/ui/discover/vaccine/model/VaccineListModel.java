/*
 * Sends the two vaccine list requests through the shared network client: loading a list by id, and
 * marking a vaccine as chosen for a user. Both subscribe the caller's observer, so the model keeps
 * no state and every result flows back through that observer.
 */
package com.calladex.motherbook.ui.discover.vaccine.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;
import com.calladex.motherbook.ui.discover.vaccine.contract.IVaccineListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VaccineListModel extends BaseModel implements IVaccineListContract.Model {

    @Override
    public void getList(String id, BaseDataObserver<VaccineListBean> observer) {
        // Work runs on the io scheduler; the observer receives results on the main thread.
        NetClient.getInstance().getNetApi().getVaccineList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void setCheck(String userId, String vaccineId, BaseNoDataObserver observer) {
        // Uses the same threading as getList. The userId and vaccineId go to the API unchanged.
        NetClient.getInstance().getNetApi().checkedVaccine(userId, vaccineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

/*
 * Supplies the list for the weight line screen by calling the network API's getHeightList with the
 * baby id and subscribing the given observer to it.
 */
package com.calladex.motherbook.ui.discover.height.line.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.line.contract.IWeightLineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeightLineModel extends BaseModel implements IWeightLineContract.Model {
    @Override
    public void getListInfo(String babyId, BaseListObserver<HeightBean> observer) {
        // Subscribing starts the request at once; the work happens on the IO scheduler, and
        // results reach the observer on the main thread.
        NetClient.getInstance().getNetApi()
                .getHeightList(babyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

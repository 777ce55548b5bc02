/*
 * Fetches a user's weight records for one basemanual id from the network API and delivers them as
 * a WeightBean list to the caller's observer.
 */
package com.calladex.motherbook.ui.discover.weight.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.weight.bean.WeightBean;
import com.calladex.motherbook.ui.discover.weight.contract.IWeightContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeightModel extends BaseModel implements IWeightContract.Model {
    @Override
    public void getWeight(String userId,String basemanualId, BaseListObserver<WeightBean> observer) {
        // The request runs on the io scheduler and is observed on the main thread, so the
        // presenter's callbacks can touch the view directly.
        NetClient.getInstance().getNetApi()
                .getWeight(userId,basemanualId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

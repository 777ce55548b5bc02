/*
 * Fetches one ask's details for the detail presenter through the NetApi obtained from the
 * NetClient singleton. The result goes only to the observer the caller passes in.
 */
package com.calladex.motherbook.ui.ask.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.detail.contract.IAskDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AskDetailModel extends BaseModel implements IAskDetailContract.Model {

    private final NetApi netApi;

    public AskDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getAskDetail(String askid, BaseDataObserver<AskBean> observer) {
        // The request runs on RxJava's io scheduler and results are delivered on the Android main
        // thread, so the observer's callbacks can update views directly.
        netApi.getAskDetail(askid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Issues the check list's two network requests through NetApi. Each request runs on the IO
 * scheduler and its results are delivered on the Android main thread to the observer the caller
 * passes in. Nothing is cached, so each call starts a fresh request.
 */
package com.calladex.motherbook.ui.discover.check.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;
import com.calladex.motherbook.ui.discover.check.contract.ICheckListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckListModel extends BaseModel implements ICheckListContract.Model {

    private final NetApi netApi;

    public CheckListModel() {
        // The API is taken from the NetClient singleton once, when the model is built.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getList(String expectedBirthDate, String userId, BaseListObserver<CheckTimeBean> checkTimeObserver) {
        // Observing on the main thread lets the observer's callbacks update views directly.
        netApi.getCheckTime(expectedBirthDate, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkTimeObserver);
    }

    @Override
    public void updateCheck(String user_id, String pid, BaseNoDataObserver dataObserver) {
        netApi.updateCheck(user_id, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }
}

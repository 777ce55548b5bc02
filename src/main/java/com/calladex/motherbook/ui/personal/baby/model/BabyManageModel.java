/*
 * Performs the baby management network calls through the NetApi instance from NetClient. Each call
 * runs on the io scheduler and delivers to the Android main thread, so the presenter's observers
 * can update the view directly. The list request sends a fixed second argument, and deletion
 * reuses the updateStage endpoint.
 */
package com.calladex.motherbook.ui.personal.baby.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.personal.baby.contract.IBabyManageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BabyManageModel extends BaseModel implements IBabyManageContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getStageList(String id, BaseListObserver<StageBean> observer) {
        // The second argument is always the fixed string "3". AddBabyActivity sends the same value
        // as basemanualstatus when it saves a stage.
        netApi.getStageList(id, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> params, BaseNoDataObserver observer) {
        netApi.updateUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delStage(Map<String, String> params, BaseDataObserver<String> observer) {
        // Deletion goes through updateStage, the same endpoint that AddBabyModel.addStage calls.
        // Only the params map passed in distinguishes the two.
        netApi.updateStage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

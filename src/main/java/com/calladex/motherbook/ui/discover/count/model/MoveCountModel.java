/*
 * Submits a new movement count record as a parameter map to the network API. The request runs on
 * the io scheduler, and the reply reaches the observer on the Android main thread.
 */
package com.calladex.motherbook.ui.discover.count.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.count.contract.IMoveCountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Des：添加记录接口
 */
public class MoveCountModel extends BaseModel implements IMoveCountContract.Model {
    @Override
    public void addMoveCount(Map<String,String> params,BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi().addMoveCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

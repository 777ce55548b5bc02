/*
 * Fetches a page of consultation questions from the network API using the given parameter map and
 * passes the result to the caller's observer.
 */
package com.calladex.motherbook.ui.ask.list.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.ask.list.contract.IAskListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 描述： 咨询答疑
 */
public class AskListModel extends BaseModel implements IAskListContract.Model {
    @Override
    public void getAakList(Map<String, String> map, BaseListObserver<AskBean> baseListObserver) {
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, so the observer's callbacks can update views directly.
        NetClient.getInstance().getNetApi()
                .getAskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }
}

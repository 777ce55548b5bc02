/*
 * Fetches the center list from the network API with the given params. The request runs on an IO
 * thread, and the observer's callbacks come on the Android main thread.
 */
package com.calladex.motherbook.ui.audio.center.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;
import com.calladex.motherbook.ui.audio.center.contract.ICenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CenterModel extends BaseModel implements ICenterContract.Model {

    @Override
    public void getList(Map<String, String> params, BaseListObserver<CenterListBean> observer) {
        // Each call starts a new request. Results and errors go only to the observer passed in,
        // which can touch views because it is called on the main thread.
        NetClient.getInstance().getNetApi()
                .getCenterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

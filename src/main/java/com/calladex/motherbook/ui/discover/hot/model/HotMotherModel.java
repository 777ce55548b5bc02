/*
 * Loads a user's hot-profile info and medal list from the network for the hot-mother screen. Each
 * request subscribes on RxJava's io scheduler and delivers to the caller's observer on the Android
 * main thread, so callbacks can update views directly. The NetApi comes from the NetClient
 * singleton once, in the constructor, and both requests reuse it.
 */
package com.calladex.motherbook.ui.discover.hot.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;
import com.calladex.motherbook.ui.discover.hot.contract.IHotMotherContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotMotherModel extends BaseModel implements IHotMotherContract.Model {
    private final NetApi netApi;

    public HotMotherModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getInfo(String uid, BaseDataObserver<HotUserInfoBean> observer) {
        netApi.getHotInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMedal(String uid, BaseListObserver<MedalBean> observer) {
        // The medal request follows the same thread order as getInfo; only the NetApi endpoint and
        // the observer's list type differ.
        netApi.getMedelList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

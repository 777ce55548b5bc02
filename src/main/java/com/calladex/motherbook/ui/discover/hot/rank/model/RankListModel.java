/*
 * Requests a user's ranking data and delivers it to the observer on the main thread after running
 * the request on the io scheduler. Unlike the other models, it looks up NetApi from the NetClient
 * singleton on every call instead of keeping it in a field.
 */
package com.calladex.motherbook.ui.discover.hot.rank.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;
import com.calladex.motherbook.ui.discover.hot.rank.contract.IRankListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankListModel extends BaseModel implements IRankListContract.Model {
    @Override
    public void getRankList(String uid, BaseDataObserver<RankListBean> observer) {
        NetClient.getInstance().getNetApi().getRankList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

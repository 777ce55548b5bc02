/*
 * Fetches the stage list for an account from the main network API on the io scheduler. The result
 * is delivered to the observer on the Android main thread.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.home.contract.IHomeChannelContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeChannelModel extends BaseModel implements IHomeChannelContract.Model {
    @Override
    public void getStageList(String account,BaseListObserver<StageBean> observer) {
        NetClient.getInstance().getNetApi()
                .getStageList(account,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Offers two list requests against the main network API: regulations selected by a parameter map,
 * and information selected by a page string. Each call gets the API from NetClient, subscribes on
 * the io scheduler and observes on the Android main thread. The two calls take different observer
 * types, BaseListObserver and BaseListObserver3.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.bean.InformationBean;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.contract.IRegulationsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RegulationsModel extends BaseModel implements IRegulationsContract.Model {
    @Override
    public void getRegulation(Map<String, String> map,BaseListObserver<RegulationsBean> observer) {
        NetClient.getInstance().getNetApi()
                .getRegulations(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getInformation(String page, BaseListObserver3<InformationBean> observer) {
        NetClient.getInstance().getNetApi()
                .getInformation(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Fetches the policy and regulation list, sending the caller's option map through NetClient's
 * general API and reporting results to a BaseListObserver on the Android main thread.
 */
package com.calladex.motherbook.ui.home.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomePolicyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 关于政策接口
 */
public class HomePolicyModel extends BaseModel implements IHomePolicyContract.Model{

    @Override
    public void getRegulations(Map<String, String> options, BaseListObserver<RegulationsBean> baseObserver){
        // This uses getNetApi rather than the comment API, and it passes the option map as-is
        // without reading or checking it.
        NetClient.getInstance().getNetApi().getRegulations(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}

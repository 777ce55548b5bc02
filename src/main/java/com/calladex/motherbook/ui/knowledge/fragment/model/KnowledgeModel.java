/*
 * Sends the knowledge screen's network requests through the shared NetApi. Each request is
 * subscribed on the IO scheduler and delivered on the Android main thread, so the observer's
 * callbacks can update views directly. Each call returns at once, and the result arrives later
 * through the given observer.
 */
package com.calladex.motherbook.ui.knowledge.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.knowledge.fragment.contract.IKnowledgeContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeModel extends BaseModel implements IKnowledgeContract.Model {
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getSortList(String dictType,BaseListObserver<SortBean> observer) {
        netApi.getSortList(dictType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        // The banner request always sends the fixed argument "7"; callers cannot choose it.
        netApi.getBanner("7")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

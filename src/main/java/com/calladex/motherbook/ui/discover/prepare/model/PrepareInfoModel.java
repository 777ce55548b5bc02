/*
 * Turns each contract call into one NetApi request and subscribes the presenter's observer, which
 * is where results and failures arrive. The model keeps no state besides the NetApi taken at
 * construction. Requests sent one after another may finish in any order.
 */
package com.calladex.motherbook.ui.discover.prepare.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;
import com.calladex.motherbook.ui.discover.prepare.contract.IPrepareInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Delivery-bag requests; each runs on the io scheduler and answers on the main thread.
 */
public class PrepareInfoModel extends BaseModel implements IPrepareInfoContract.Model {
    /**
     * Taken once from the NetClient singleton and shared by all five requests.
     */
    private final NetApi netApi;

    public PrepareInfoModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getList(String userId, String type, BaseDataObserver<PrepareListBean> observer) {
        // getList and getAddList return the same PrepareListBean shape from two endpoints: the
        // tab's checklist and the items that can be added to it.
        netApi.getPreparePackage(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void setFinishStatus(String userId, String modelType, String id, BaseNoDataObserver observer) {
        // modelType is sent together with the id because listed items and user-added items are
        // separate lists, each with its own int ids.
        netApi.setPrepareStatus(userId, modelType, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAddList(String userId, String type, BaseDataObserver<PrepareListBean> observer) {
        netApi.getAddPreparePackage(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void setAddStatus(String userId, String modelType, String id, BaseNoDataObserver observer) {
        netApi.setPrepareAdd(userId, modelType, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addItem(Map<String, String> map, BaseNoDataObserver observer) {
        // The map is sent as it is; AddPrepareItemActivity fills it with the userId, type, name
        // and model keys.
        netApi.addPreparePackage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

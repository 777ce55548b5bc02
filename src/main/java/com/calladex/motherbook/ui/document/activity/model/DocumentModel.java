/*
 * Runs the new-document screen's network requests through the shared NetApi. Each method builds
 * its request, performs it on the IO scheduler, delivers the result on the Android main thread and
 * hands it to the caller's observer. Calls return at once, and results arrive only through the
 * observer.
 */
package com.calladex.motherbook.ui.document.activity.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.document.activity.contract.IDocumentContract;
import com.calladex.motherbook.ui.document.bean.DocumentBean;
import com.calladex.motherbook.ui.home.bean.CityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DocumentModel extends BaseModel implements IDocumentContract.Model {

    /**
     * Fetched once from the NetClient singleton when the model is constructed.
     */
    private final NetApi netApi;

    public DocumentModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void submitDocument(Map<String, String> map, BaseNoDataObserver observer) {
        // Observing on the main thread lets the observer update views directly.
        netApi.addDocument(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getDocument(String userId, String cityId, BaseDataObserver<DocumentBean> observer) {
        netApi.getDocument(userId, cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getCityList(String provinceId, BaseListObserver<CityBean> observer) {
        netApi.getCityList(provinceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

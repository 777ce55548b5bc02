/*
 * Runs the detail screen's two requests, loading one knowledge item and sending a collect request,
 * both against an API object taken once from the network client. Each request runs on the io
 * scheduler and delivers its result to the caller's observer on the Android main thread, so
 * observers may update views directly.
 */
package com.calladex.motherbook.ui.knowledge.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.detail.contract.IKnowledgeDetailContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class KnowledgeDetailModel extends BaseModel implements IKnowledgeDetailContract.Model {

    private final NetApi netApi;

    public KnowledgeDetailModel() {
        // Fetched once at construction and reused by both calls.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getDetail(String knowledgeId, String userId, BaseDataObserver<KnowledgeDetailBean> observer) {
        netApi.getKnowledgeDetail(knowledgeId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void collect(Map<String, String> map, BaseDataObserver<CollectBean> observer) {
        // Gson writes the map as a JSON object, e.g. a map with key a and value 1 becomes
        // {"a":"1"}, which is then wrapped as the request body.
        String json = new Gson().toJson(map);
        netApi.collectObject(DataUtil.toRequestBodyOfText(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

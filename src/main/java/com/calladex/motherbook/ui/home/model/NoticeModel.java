/*
 * Serves two contracts, INoticeContract and IStageListContract, from a single NetApi instance: it
 * loads article titles for an order value and article lists for a parameter map. Both requests
 * subscribe on the io scheduler and deliver to their observers on the Android main thread.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.home.contract.INoticeContract;
import com.calladex.motherbook.ui.stage.activity.contract.IStageListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NoticeModel extends BaseModel implements INoticeContract.Model, IStageListContract.Model {
    /**
     * The API object is fetched once, when the model is built, and both methods reuse it instead
     * of asking NetClient on every call.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getTitle(String order, BaseListObserver<ArticleTitleBean> observer) {
        netApi.getArticleTitle(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getList(Map<String, String> map, BaseListObserver<ArticleBean> observer) {
        netApi.getArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

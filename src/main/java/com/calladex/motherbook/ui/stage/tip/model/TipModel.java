/*
 * Fetches the article list through the shared NetClient API and pushes the result to the caller's
 * observer.
 */
package com.calladex.motherbook.ui.stage.tip.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.stage.tip.contract.ITipContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 小贴士Model层
 */
public class TipModel extends BaseModel implements ITipContract.Model {

    @Override
    public void getArticleList(Map<String, String> arg, BaseListObserver<ArticleBean> observer) {
        // The request runs on the RxJava io scheduler and the observer is called on the Android
        // main thread, so it can update views directly.
        NetClient.getInstance().getNetApi()
                .getArticleList(arg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

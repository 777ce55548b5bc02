/*
 * Fetches the article section titles for a given section name from the network API. The request
 * runs on the io scheduler and its results are delivered on the Android main thread to the
 * caller's list observer, which decides how start, success, end and failure reach the screen.
 */
package com.calladex.motherbook.ui.discover.article.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IArticleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticleModel extends BaseModel implements IArticleContract.Model {
    /**
     * The API instance is taken once, when the model is constructed, and is reused for every
     * getTitle call.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();


    @Override
    public void getTitle(String name, BaseListObserver<ArticleTitleBean> observer) {
        netApi.getArticleTitle(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

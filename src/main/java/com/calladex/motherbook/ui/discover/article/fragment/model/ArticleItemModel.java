/*
 * Fetches an article list for the given parameter map through the shared NetClient API and
 * delivers the results to the caller's observer.
 */
package com.calladex.motherbook.ui.discover.article.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.fragment.contract.IArticleItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ArticleItemModel extends BaseModel implements IArticleItemContract.Model {
    @Override
    public void getArticleList(Map<String, String> map, BaseListObserver<ArticleBean> observer) {
        // The request runs on RxJava's io scheduler and results arrive on the Android main thread,
        // so the observer may touch views directly; this call returns at once without blocking.
        NetClient.getInstance()
                .getNetApi()
                .getArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

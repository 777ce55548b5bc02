/*
 * Runs a paged article search: the caller's parameter map goes straight into the API's article
 * list request, which is subscribed on the io scheduler and observed on the main thread so the
 * observer may touch views.
 */
package com.calladex.motherbook.ui.discover.article.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.contract.ISearchArticleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchArticleModel extends BaseModel implements ISearchArticleContract.Model {
    @Override
    public void getArticleList(Map<String, String> map, BaseListObserver<ArticleBean> observer) {
        // This method adds or removes no entries, so every key the screen put in the map,
        // including empty-string ones, is passed to the API.
        NetClient.getInstance().getNetApi().getArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Food-article model that makes the same getArticleList API call as ArticleItemModel, so only the
 * parameter map's content can make its results differ.
 */
package com.calladex.motherbook.ui.discover.article.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.fragment.contract.IFoodArticleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

//饮食
public class FoodArticleModel extends BaseModel implements IFoodArticleContract.Model {

    @Override
    public void getArticleList(Map<String, String> map, BaseListObserver<ArticleBean> observer) {
        // subscribeOn moves the network call onto the io scheduler, and observeOn hands every
        // callback back to the main thread before the observer sees it.
        NetClient.getInstance()
                .getNetApi()
                .getArticleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Loads one article's detail by id from the main network API. The request runs on the io scheduler
 * and its result reaches the observer on the Android main thread, where the presenter updates the
 * view.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.home.contract.INoticeDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeDetailModel extends BaseModel implements INoticeDetailContract.Model {
    @Override
    public void getArticle(String id, BaseDataObserver<ArticleBean> observer) {
        NetClient.getInstance().getNetApi()
                .getArticleDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

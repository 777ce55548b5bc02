/*
 * Requests the article titles for a section name and hands them to a list observer; the call runs
 * on the io scheduler and the callbacks arrive on the main thread.
 */
package com.calladex.motherbook.ui.discover.article.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.article.contract.IFoodArticleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FoodArticleModel extends BaseModel implements IFoodArticleContract.Model {
    @Override
    public void getTitle(String name, BaseListObserver<ArticleTitleBean> observer) {
        // Unlike ArticleModel, this looks the API up from the client singleton on every call
        // instead of holding it in a field.
        NetClient.getInstance().getNetApi().getArticleTitle(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

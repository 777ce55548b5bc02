/*
 * Fetches the agreement text as an article detail from the shared network API. The request runs on
 * an RxJava IO thread, and results are delivered on the Android main thread.
 */
package com.calladex.motherbook.ui.user.register.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.user.register.contract.IAgreementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementModel extends BaseModel implements IAgreementContract.Model {

    @Override
    public void getAgreement(BaseDataObserver<ArticleBean> observer) {
        // Uses a fixed article identifier, so callers cannot choose which article is loaded.
        NetClient.getInstance().getNetApi()
                .getArticleDetail("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

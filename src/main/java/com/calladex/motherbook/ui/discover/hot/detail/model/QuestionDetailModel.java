/*
 * Sends the answer request through the shared NetClient API and hands its HotUserInfoBean result
 * to the caller's observer.
 */
package com.calladex.motherbook.ui.discover.hot.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.detail.contract.IQuestionDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionDetailModel extends BaseModel implements IQuestionDetailContract.Model {

    @Override
    public void answer(String isRight, String uid, String questionId, BaseDataObserver<HotUserInfoBean> observer) {
        // The request runs on an IO thread, and results reach the observer on the Android main
        // thread, so the presenter's callbacks can update views directly.
        NetClient.getInstance().getNetApi()
                .answerQutstion(isRight, uid, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

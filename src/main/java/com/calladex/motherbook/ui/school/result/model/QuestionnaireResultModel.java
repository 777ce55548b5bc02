/*
 * Requests a user's answered questionnaire for one video from getQuestionnaireDetail, with the
 * video id first and the user id second, subscribing on the io scheduler and observing on the main
 * thread so the list observer can update views.
 */
package com.calladex.motherbook.ui.school.result.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.result.contract.IQuestionnaireResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionnaireResultModel extends BaseModel implements IQuestionnaireResultContract.Model {

    @Override
    public void getResult(String videoId, String userId, BaseListObserver<QuestionnaireBean> observer) {
        NetClient.getInstance().getNetApi().getQuestionnaireDetail(videoId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

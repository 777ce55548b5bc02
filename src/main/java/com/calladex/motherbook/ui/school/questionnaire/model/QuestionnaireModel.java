/*
 * Runs the two questionnaire network calls from NetApi, each subscribed on the IO scheduler and
 * observed on the Android main thread, handing results straight to the observer the presenter
 * supplies.
 */
package com.calladex.motherbook.ui.school.questionnaire.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.questionnaire.contract.IQuestionnaireContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionnaireModel extends BaseModel implements IQuestionnaireContract.Model {

    /**
     * Taken once, when the model is created, from the NetClient singleton.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();


    @Override
    public void getQuestionnaire(String videoId, BaseListObserver<QuestionnaireBean> listObserver){
        // Observing on the main thread lets the observer's callbacks update views directly.
        netApi.getQuestionnaire(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }

    @Override
    public void addQuestionnaire(String questionnaireAnswerDtos, BaseNoDataObserver baseNoDataObserver) {
        // Same threading as the fetch, so the submit callbacks also arrive on the main thread.
        netApi.addQuestionnaire(questionnaireAnswerDtos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }
}

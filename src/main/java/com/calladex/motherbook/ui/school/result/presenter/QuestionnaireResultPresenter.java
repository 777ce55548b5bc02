/*
 * Loads the questionnaire result for one video and user and hands it to the result screen.
 * createModel supplies a QuestionnaireResultModel as mModel. getResult passes the request to it
 * with an observer that reports each request phase back to the view.
 */
package com.calladex.motherbook.ui.school.result.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.result.contract.IQuestionnaireResultContract;
import com.calladex.motherbook.ui.school.result.model.QuestionnaireResultModel;

import java.util.List;

public class QuestionnaireResultPresenter extends BasePresenter<IQuestionnaireResultContract.View, IQuestionnaireResultContract.Model> implements IQuestionnaireResultContract.Presenter {

    @Override
    protected IQuestionnaireResultContract.Model createModel() {
        return new QuestionnaireResultModel();
    }

    @Override
    public void getResult(String videoId, String userId) {
        // Start shows the loading UI and end hides it. Success passes the whole list to setResult,
        // and the paging value is not used. Failure switches the view to its error state.
        mModel.getResult(videoId, userId, new BaseListObserver<QuestionnaireBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<QuestionnaireBean> list, int paging) {
                mView.setResult(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

}

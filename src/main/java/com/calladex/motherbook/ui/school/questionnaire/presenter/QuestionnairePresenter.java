/*
 * Connects the questionnaire view to QuestionnaireModel, wrapping each request in an observer that
 * maps its lifecycle onto view calls. Loading questions shows the UI loading state and the error
 * UI on failure, while submitting uses dialog loading and reports failures as a message.
 */
package com.calladex.motherbook.ui.school.questionnaire.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.questionnaire.contract.IQuestionnaireContract;
import com.calladex.motherbook.ui.school.questionnaire.model.QuestionnaireModel;

import java.util.List;

public class QuestionnairePresenter extends BasePresenter<IQuestionnaireContract.View, IQuestionnaireContract.Model> implements IQuestionnaireContract.Presenter {
    @Override
    protected IQuestionnaireContract.Model createModel() {
        return new QuestionnaireModel();
    }

    @Override
    public void getQuestionnaire(String videoId) {
        mModel.getQuestionnaire(videoId, new BaseListObserver<QuestionnaireBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<QuestionnaireBean> data, int total) {
                mView.setQuestionnaire(data);
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures switch to the error UI rather than a message, so no exception detail is
                // shown here.
                mView.errorUI();
            }
        });
    }

    @Override
    public void addQuestionnaire(String questionnaireAnswerDtos) {
        mModel.addQuestionnaire(questionnaireAnswerDtos, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onRequestEnd() {
                // Logs a fixed marker each time the submit request finishes.
                LogUtil.e("执行了吗");
                mView.dismissDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // The view handles what follows a successful submit.
                mView.addQuestionnaire();
            }

            @Override
            public void onFailure(Throwable e) {
                // The value ExceptionManager.handleException derives from the error is what
                // showMessage displays.
                mView.showMessage(ExceptionManager.handleException(e));
            }
        });
    }
}

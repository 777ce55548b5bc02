/*
 * Declares the questionnaire screen's three roles: the model fetches questions by video id and
 * posts answers to observers, the presenter drives the model, and the view receives the question
 * list or a submit-success notice.
 */
package com.calladex.motherbook.ui.school.questionnaire.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;

import java.util.List;

public interface IQuestionnaireContract {
    interface Model extends IModel {

        void getQuestionnaire(String videoId, BaseListObserver<QuestionnaireBean> listObserver);

        /**
         * The answers arrive as one string already serialized by the caller.
         */
        void addQuestionnaire(String questionnaireAnswerDtos, BaseNoDataObserver baseNoDataObserver);
    }
    interface View extends IView {
        void setQuestionnaire(List<QuestionnaireBean> data);

        void addQuestionnaire();
    }
    interface Presenter extends IPresenter<View> {

        void getQuestionnaire(String videoId);

        void addQuestionnaire(String questionnaireAnswerDtos);
    }
}

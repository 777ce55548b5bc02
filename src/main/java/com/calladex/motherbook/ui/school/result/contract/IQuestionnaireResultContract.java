package com.calladex.motherbook.ui.school.result.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;

import java.util.List;

/**
 * MVP contract for the result of a course questionnaire: the user's answered questions of one
 * video.
 */
public interface IQuestionnaireResultContract {
    interface Model extends IModel {
        /**
         * The second argument is the user id, as the endpoint takes it.
         */
        void getResult(String videoId, String userId, BaseListObserver<QuestionnaireBean> observer);
    }

    interface View extends IView {
        void setResult(List<QuestionnaireBean> data);
    }

    interface Presenter extends IPresenter<View> {
        void getResult(String videoId, String userId);
    }
}

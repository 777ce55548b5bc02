/*
 * Declares the roles for submitting one answer. isRight, the uid and the question id go in, and
 * the view receives the updated HotUserInfoBean.
 */
package com.calladex.motherbook.ui.discover.hot.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;

public interface IQuestionDetailContract {

    interface Model extends IModel{
        /**
         * QuestionDetailActivity passes isRight as "1" or "0" and the question id as a string.
         */
        void answer(String isRight,String uid, String questionId , BaseDataObserver<HotUserInfoBean> observer);
    }

    interface Presenter extends IPresenter<View>{
        void answer(String isRight,String uid, String questionId);
    }

    interface View extends IView{
        void answerSuccess(HotUserInfoBean hotUserInfoBean);
    }
}

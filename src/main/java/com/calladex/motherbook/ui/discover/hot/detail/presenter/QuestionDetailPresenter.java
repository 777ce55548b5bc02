/*
 * Links QuestionDetailActivity to QuestionDetailModel. It starts the answer request and turns the
 * observer callbacks into view calls. These show a loading dialog, pass the result on, dismiss the
 * loading dialog, or show an error.
 */
package com.calladex.motherbook.ui.discover.hot.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.detail.contract.IQuestionDetailContract;
import com.calladex.motherbook.ui.discover.hot.detail.model.QuestionDetailModel;

public class QuestionDetailPresenter extends BasePresenter<IQuestionDetailContract.View,IQuestionDetailContract.Model>
        implements IQuestionDetailContract.Presenter{

    @Override
    protected IQuestionDetailContract.Model createModel() {
        return new QuestionDetailModel();
    }

    @Override
    public void answer(String isRight, String uid, String questionId) {
        // The anonymous observer uses mView, so the view must still be attached when the callbacks
        // arrive on the main thread.
        mModel.answer(isRight, uid, questionId, new BaseDataObserver<HotUserInfoBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(HotUserInfoBean hotUserInfoBean) {
                // The bean may be null here; the activity's answerSuccess ignores a null result.
                mView.answerSuccess(hotUserInfoBean);
            }

            @Override
            public void onRequestEnd() {
                // Dismisses the loading dialog shown in onRequestStart.
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the throwable into what errorDialog shows, so the view
                // never receives the raw exception.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

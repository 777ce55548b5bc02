/*
 * Connects the chapter-selection view to SelectStageModel. Each public method passes its argument
 * to the model along with an anonymous observer that maps the request's start, success, end and
 * failure onto the view. Loading the list uses the full-page loading and error states. Updating
 * the user and deleting a chapter use a dialog spinner, and on failure they show a dialog message
 * that ExceptionManager builds from the throwable.
 */
package com.calladex.motherbook.ui.book.stage.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.book.stage.contract.ISelectStageContract;
import com.calladex.motherbook.ui.book.stage.model.SelectStageModel;

import java.util.List;
import java.util.Map;

/**
 * 选择篇章页面
 */

public class SelectStagePresenter extends BasePresenter<ISelectStageContract.View, ISelectStageContract.Model> implements ISelectStageContract.Presenter {
    @Override
    protected ISelectStageContract.Model createModel() {
        // Supplies the concrete model that the request methods below reach through mModel.
        return new SelectStageModel();
    }

    //获取篇章列表
    @Override
    public void getStageList(String book_id) {
        mModel.getStageList(book_id, new BaseListObserver<StageBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<StageBean> list, int totalCount) {
                // totalCount is ignored and the list goes to the view as it is; setStage copes
                // with a null list.
                mView.setStage(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed list load switches the page to its error state, from which the
                // activity's retry listener calls getStageList again.
                mView.errorUI();
            }
        });
    }

    //修改用户信息
    @Override
    public void updateUser(Map<String, String> map) {
        mModel.updateUser(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.updateSuccess();
            }

            @Override
            public void onRequestEnd() {
                // The dialog spinner is dismissed here on request end, separately from success or
                // failure, so those callbacks only report the outcome.
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    //删除篇章
    @Override
    public void delStage(Map<String, String> map) {
        mModel.delStage(map, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String s) {
                // The String payload of the delete response is not used; success alone makes the
                // view show a toast and reload.
                mView.delStageSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

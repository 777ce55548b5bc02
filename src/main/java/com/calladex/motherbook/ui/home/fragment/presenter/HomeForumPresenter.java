/*
 * Drives the home doctor video list: getForum asks the HomeForumModel for a page of
 * VideoDetailBean items and relays the outcome to the view. A loading dialog stays up while the
 * request runs, the list and total page count go to the view on success, and the exception message
 * goes to it on failure.
 */
package com.calladex.motherbook.ui.home.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeForumContract;
import com.calladex.motherbook.ui.home.fragment.model.HomeForumModel;

import java.util.List;

/**
 * 主页列表
 */
public class HomeForumPresenter extends BasePresenter<IHomeForumContract.View, IHomeForumContract.Model> implements IHomeForumContract.Presenter{

    /**
     * Supplies the HomeForumModel through which mModel requests are sent.
     */
    @Override
    protected IHomeForumContract.Model createModel() {
        return new HomeForumModel();
    }

    @Override
    public void getForum(String userId, String type, String pageIndex, String pageSize, String unit, String oldUnit, String moment) {
        // Each call builds a new observer, so the dialog shown and dismissed belongs to that
        // request alone.
        mModel.getForum(userId, type, pageIndex, pageSize, unit, oldUnit,moment, new BaseListObserver<VideoDetailBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // Pairs with showDialogLoading in onRequestStart so the dialog opened for this request
            // is closed.
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            // totalPage is passed on so the view can tell whether more pages remain.
            @Override
            public void onSuccess(List<VideoDetailBean> data, int totalPage) {
                mView.getForumSuc(data,totalPage);
            }

            // The raw message is shown without ExceptionManager mapping, and Throwable.getMessage
            // may return null.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e.getMessage());
            }
        });
    }
}

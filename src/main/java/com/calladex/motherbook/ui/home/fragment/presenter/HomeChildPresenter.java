/*
 * Drives the home recommendation list: getForum asks the HomeChildModel for a page and relays the
 * outcome to the view, keeping a loading dialog up while the request runs. On success it passes
 * the list and total page count, and on failure it passes the exception message.
 */
package com.calladex.motherbook.ui.home.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeChildContract;
import com.calladex.motherbook.ui.home.fragment.model.HomeChildModel;

import java.util.List;

/**
 * 主页列表
 */
public class HomeChildPresenter extends BasePresenter<IHomeChildContract.View, IHomeChildContract.Model> implements IHomeChildContract.Presenter{

    /**
     * Supplies the HomeChildModel through which mModel requests are sent.
     */
    @Override
    protected IHomeChildContract.Model createModel() {
        return new HomeChildModel();
    }

    @Override
    public void getForum(String userId, String type, String pageIndex, String pageSize, String unit, String oldUnit, String moment) {
        // Each call builds a fresh observer, so overlapping requests each open and close their own
        // loading dialog.
        mModel.getForum(userId, type, pageIndex, pageSize, unit, oldUnit,moment, new BaseListObserver<HomeForumBean>() {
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

            // totalPage goes to the view with the data so the view can decide whether more pages
            // remain.
            @Override
            public void onSuccess(List<HomeForumBean> data, int totalPage) {
                mView.getForumSuc(data,totalPage);
            }

            // The raw Throwable message is shown as is, with no ExceptionManager mapping, and
            // Throwable.getMessage can be null.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e.getMessage());
            }
        });
    }
}

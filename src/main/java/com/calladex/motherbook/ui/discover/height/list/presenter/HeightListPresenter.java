/*
 * Turns the view's requests for the height list into model calls and maps each request's callbacks
 * onto view updates. Loading the list drives the screen-level loading and error states. Deleting
 * drives a dialog spinner and an error dialog, so a failed delete leaves the list on screen.
 */
package com.calladex.motherbook.ui.discover.height.list.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.list.contract.IHeightListContract;
import com.calladex.motherbook.ui.discover.height.list.model.HeightListModel;

import java.util.List;

public class HeightListPresenter extends BasePresenter<IHeightListContract.View, IHeightListContract.Model> implements IHeightListContract.Presenter {

    @Override
    protected IHeightListContract.Model createModel() {
        // Returns a new HeightListModel each time; the mModel calls below go through this model
        // type.
        return new HeightListModel();
    }

    @Override
    public void getListInfo(String babyId) {
        mModel.getListInfo(babyId, new BaseListObserver<HeightBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<HeightBean> data, int totalPage) {
                // Passes the whole received list on unchanged; the view decides between showing
                // rows and showing the empty state.
                mView.setListInfo(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Puts the whole screen into its error state; the fragment's retry listener
                // reloads through loadData.
                mView.errorUI();
            }
        });
    }

    @Override
    public void delHeight(String id) {
        mModel.delHeight(id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.delSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Converts the throwable into a message with ExceptionManager and shows it in a
                // dialog instead of replacing the screen.
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }
}

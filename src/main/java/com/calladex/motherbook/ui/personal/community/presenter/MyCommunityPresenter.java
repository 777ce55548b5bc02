/*
 * Drives the user's own post list. Fetching the list uses the view's in-page loading and error
 * states. Collecting and deleting use a loading dialog and an error dialog instead. Each method
 * hands its map to the model method of the same name, along with an observer that forwards the
 * result to the view.
 */
package com.calladex.motherbook.ui.personal.community.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.personal.community.contract.IMyCommunityContract;
import com.calladex.motherbook.ui.personal.community.model.MyCommunityModel;

import java.util.List;
import java.util.Map;

public class MyCommunityPresenter extends BasePresenter<IMyCommunityContract.View, IMyCommunityContract.Model> implements IMyCommunityContract.Presenter {

    /**
     * Gives BasePresenter the model it keeps in mModel.
     */
    @Override
    protected IMyCommunityContract.Model createModel() {
        return new MyCommunityModel();
    }

    @Override
    public void getMyCommunity(Map<String, String> map) {
        mModel.getMyCommunity(map, new BaseListObserver3<CommunityBean>() {
            @Override
            public void onRequestStart() {
                // In-page loading rather than a dialog, since this fills the whole list.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CommunityBean> list, int total) {
                // Passes the items and the total count straight to the view.
                mView.setCommunityList(list, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Switches the page to its error state; the throwable is not shown to the user.
                mView.errorUI();
            }
        });
    }

    @Override
    public void collectCommunity(Map<String, String> map) {
        mModel.collectCommunity(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean data) {
                // Hands the server's collect result to the view.
                mView.collectSuccess(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike a list failure, a failed collect shows the message from ExceptionManager
                // in a dialog.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void deleteCommunity(Map<String, String> map) {
        mModel.deleteCommunity(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                // Only signals success; the view must remove the post or reload the list itself.
                mView.deleteSuccess();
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

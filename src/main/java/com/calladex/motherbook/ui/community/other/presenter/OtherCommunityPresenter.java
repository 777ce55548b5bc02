/*
 * Connects the other-user community screen to its model by wrapping each view request in an
 * observer that drives the loading and error UI. Loading the post list uses the full-screen
 * loading and error states. Collecting, following and reporting use dialog loading and show an
 * error dialog whose message comes from ExceptionManager. Each success callback forwards the
 * result to the matching View method unchanged.
 */
package com.calladex.motherbook.ui.community.other.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.other.contract.IOtherCommunityContract;
import com.calladex.motherbook.ui.community.other.model.OtherCommunityModel;

import java.util.List;
import java.util.Map;

public class OtherCommunityPresenter extends BasePresenter<IOtherCommunityContract.View, IOtherCommunityContract.Model>
        implements IOtherCommunityContract.Presenter{
    /**
     * Supplies the OtherCommunityModel that the request methods use as mModel.
     */
    @Override
    protected IOtherCommunityContract.Model createModel() {
        return new OtherCommunityModel();
    }

    @Override
    public void getCommunityList(Map<String, String> map) {
        // The list request uses screen-level loading rather than a dialog, so the list area shows
        // the loading and error states itself.
        mModel.getCommunityList(map, new BaseListObserver3<CommunityBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CommunityBean> list, int total) {
                mView.setCommunityList(list, total);
            }

            @Override
            public void onRequestEnd() {
                // The activity overrides dismissUILoading to also end the pull-to-refresh
                // animation, so this call closes both indicators.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Shows a generic error state, with no message, so the retry listener in the
                // activity can reload from the first page.
                mView.errorUI();
            }
        });
    }

    @Override
    public void collectCommunity(Map<String, String> map) {
        // The parameter map is sent unchanged, so the caller chooses the target and the new
        // favorite state.
        mModel.collectCommunity(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean bean) {
                mView.collectSuccess(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into the text shown in the error dialog,
                // which keeps raw exceptions out of the UI.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void followCommunity(Map<String, String> map) {
        // Follows the same loading and error pattern as collectCommunity but yields a FollowBean
        // that names the followed identity.
        mModel.followCommunity(map, new BaseDataObserver<FollowBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(FollowBean bean) {
                mView.followSuccess(bean);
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

    @Override
    public void reportCommunity(Map<String, String> map) {
        mModel.reportCommunity(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // The NoDataModel is ignored because a report needs only a confirmation.
            @Override
            public void onSuccess(NoDataModel model) {
                mView.reportSuccess();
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

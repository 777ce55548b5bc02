/*
 * Drives the detail screen by turning each View request into one Model call and mapping the
 * observer's callbacks back onto the View. Every method follows the same shape: its anonymous
 * observer shows a loading indicator when the request starts and hands the result to the View's
 * matching success method. It hides the indicator when the request ends and reports any failure to
 * the View. mView and mModel are inherited, and the Model is the CommunityDetailModel built in
 * createModel. No state is kept here between calls.
 */
package com.calladex.motherbook.ui.community.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.community.detail.contract.ICommunityDetailContract;
import com.calladex.motherbook.ui.community.detail.model.CommunityDetailModel;

import java.util.List;
import java.util.Map;

public class CommunityDetailPresenter extends BasePresenter<ICommunityDetailContract.View, ICommunityDetailContract.Model>
        implements ICommunityDetailContract.Presenter {
    /**
     * Supplies the Model for this presenter; every request below goes through mModel, so the
     * object returned here must implement this contract's Model.
     */
    @Override
    protected ICommunityDetailContract.Model createModel() {
        return new CommunityDetailModel();
    }

    /**
     * Loads the entry itself with the page-level loading and error states (showUILoading,
     * errorUI), where every other method uses the dialog variants. Its failure path discards the
     * Throwable instead of turning it into a message.
     */
    @Override
    public void getDetail(String id, String userId) {
        mModel.getDetail(id, userId, new BaseDataObserver<CommunityBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(CommunityBean o) {
                mView.setDetail(o);
            }

            @Override
            public void onRequestEnd() {
                // Pairs with onRequestStart; removing either one would leave the page loader out
                // of step with the request.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void getCommentList(Map<String, String> map) {
        // Passes the page list and totalPage through untouched; merging pages and choosing the
        // next page number are left to the View and to the map the caller builds.
        mModel.getCommentList(map, new BaseListObserver3<CommunityCommentBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CommunityCommentBean> list, int totalPage) {
                mView.setCommentList(list, totalPage);
            }


            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException turns the Throwable into the value that
                // errorDialog displays; every dialog-based failure below uses the same conversion.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    /**
     * sendComment shares the no-data flow with report, delete entry and delete comment. These
     * methods ignore the NoDataModel and only signal success, so any refresh of affected state is
     * up to the View's success callback.
     */
    @Override
    public void sendComment(Map<String, String> map) {
        mModel.sendComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel o) {
                mView.commentSuccess();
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

    /**
     * collect, follow and like forward the returned bean to the View's matching success callback,
     * so the new state can be shown without reloading the detail.
     */
    @Override
    public void collectCommunity(Map<String, String> map) {
        mModel.collectCommunity(map, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean o) {
                mView.collectSuccess(o);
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
    public void followCommunity(Map<String, String> map) {
        mModel.followCommunity(map, new BaseDataObserver<FollowBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(FollowBean o) {
                mView.followSuccess(o);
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
    public void likeCommunity(Map<String, String> map) {
        mModel.likeCommunity(map, new BaseDataObserver<LikeBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(LikeBean o) {
                mView.likeSuccess(o);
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

            @Override
            public void onSuccess(NoDataModel o) {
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

    /**
     * The delete methods differ from the other actions only in the Model call and the success
     * callback. A change to loading or error handling therefore has to be repeated in every method
     * of this class.
     */
    @Override
    public void deleteCommunity(Map<String, String> map) {
        mModel.deleteCommunity(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel o) {
                mView.deleteCommunitySuccess();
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
    public void deleteComment(Map<String, String> map) {
        mModel.deleteComment(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel o) {
                mView.deleteCommentSuccess();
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

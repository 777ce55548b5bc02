/*
 * Presents the home community feed and three per-item actions: collect, follow and like. Each
 * public method forwards its argument to HomeCommunityModel with a BaseDataObserver, which maps
 * the single returned bean to a matching view callback and turns any failure into text through
 * ExceptionManager. Loading the feed shows no dialog, while each action wraps its request in
 * showDialogLoading and dismissDialogLoading.
 */
package com.calladex.motherbook.ui.home.fragment.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeCommunityContract;
import com.calladex.motherbook.ui.home.fragment.model.HomeCommunityModel;

import java.util.Map;

/**
 * 主页社区：列表、收藏、关注、点赞
 */
public class HomeCommunityPresenter extends BasePresenter<IHomeCommunityContract.View, IHomeCommunityContract.Model> implements IHomeCommunityContract.Presenter{

    /**
     * Supplies the HomeCommunityModel through which the feed and the three actions are sent.
     */
    @Override
    protected IHomeCommunityContract.Model createModel() {
        return new HomeCommunityModel();
    }

    @Override
    public void getHomeCommunity(String page) {
        // page is passed through as a string, and this class does no paging arithmetic.
        mModel.getHomeCommunity(page, new BaseDataObserver<HomeCommunityBean>() {
            // These two hooks are left empty, so loading or paging the feed never shows or
            // dismisses the loading dialog.
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestEnd() {
            }

            // The whole HomeCommunityBean goes to the view, which pulls out whatever list or
            // paging fields it needs.
            @Override
            public void onSuccess(HomeCommunityBean data) {
                mView.getHomeCommunitySuc(data);
            }

            // Errors are converted by ExceptionManager.handleException before display, unlike the
            // list presenters that show getMessage directly.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    /**
     * The options map is forwarded untouched, and this class neither builds nor checks its keys.
     */
    @Override
    public void collectCommunity(Map<String, String> options) {
        mModel.collectCommunity(options, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // Pairs with the showDialogLoading call in onRequestStart so the dialog opened for
            // this collect request is closed.
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            // The CollectBean result lets the view update the item's collected state.
            @Override
            public void onSuccess(CollectBean data) {
                mView.collectSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    /**
     * As with collecting, the options map passes straight to the model, and only the target call
     * and the bean type differ.
     */
    @Override
    public void followCommunity(Map<String, String> options) {
        mModel.followCommunity(options, new BaseDataObserver<FollowBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // Closes the dialog opened in onRequestStart for this follow request.
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onSuccess(FollowBean data) {
                mView.followSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    /**
     * Follows the same flow as collect and follow, but calls likeCommunity and reports a LikeBean.
     */
    @Override
    public void likeCommunity(Map<String, String> options) {
        mModel.likeCommunity(options, new BaseDataObserver<LikeBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // Closes the dialog opened in onRequestStart for this like request.
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onSuccess(LikeBean data) {
                mView.likeSuccess(data);
            }

            // Failures from all three actions use the same ExceptionManager path, so the view gets
            // the same kind of message whichever action failed.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }


}

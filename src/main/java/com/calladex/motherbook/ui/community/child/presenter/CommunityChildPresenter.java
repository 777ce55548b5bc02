/*
 * Carries out the community child contract by handing each call to CommunityChildModel. Each call
 * comes with an observer that mirrors the request's lifecycle onto the view: start shows loading,
 * end dismisses it, and success forwards the result. Loading the list uses full-screen loading,
 * and its failure switches to the error UI. The collect, follow, report and delete actions use
 * dialog loading, and their failures show a message built by ExceptionManager. Parameter maps are
 * passed on unchanged.
 */
package com.calladex.motherbook.ui.community.child.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.child.contract.ICommunityChildContract;
import com.calladex.motherbook.ui.community.child.model.CommunityChildModel;

import java.util.List;
import java.util.Map;

public class CommunityChildPresenter
    extends BasePresenter<ICommunityChildContract.View, ICommunityChildContract.Model>
    implements ICommunityChildContract.Presenter {

  /**
   * Supplies CommunityChildModel as the implementation of the contract's model.
   */
  @Override protected ICommunityChildContract.Model createModel() {
    return new CommunityChildModel();
  }

  /**
   * Unlike the four actions, list loading uses the page-level loading state, and on failure it
   * shows errorUI with no message.
   */
  @Override public void getCommunityList(Map<String, String> params) {
    mModel.getCommunityList(params, new BaseListObserver3<CommunityBean>() {
      @Override public void onRequestStart() {
        mView.showUILoading();
      }

      // Passes the page count through untouched along with the items.
      @Override public void onSuccess(List<CommunityBean> data, int pages) {
        mView.setCommunityList(data, pages);
      }

      @Override public void onRequestEnd() {
        mView.dismissUILoading();
      }

      @Override public void onFailure(Throwable e) {
        mView.errorUI();
      }
    });
  }

  @Override public void collectCommunity(Map<String, String> params) {
    mModel.collectCommunity(params, new BaseDataObserver<CollectBean>() {
      @Override public void onRequestStart() {
        mView.showDialogLoading();
      }

      @Override public void onSuccess(CollectBean data) {
        mView.collectSuccess(data);
      }

      @Override public void onRequestEnd() {
        mView.dismissDialogLoading();
      }

      @Override public void onFailure(Throwable e) {
        // ExceptionManager.handleException turns the throwable into the value that errorDialog
        // shows.
        mView.errorDialog(ExceptionManager.handleException(e));
      }
    });
  }

  @Override public void followCommunity(Map<String, String> params) {
    mModel.followCommunity(params, new BaseDataObserver<FollowBean>() {
      @Override public void onRequestStart() {
        mView.showDialogLoading();
      }

      // The FollowBean returned by the server is passed to the view unchanged.
      @Override public void onSuccess(FollowBean data) {
        mView.followSuccess(data);
      }

      @Override public void onRequestEnd() {
        mView.dismissDialogLoading();
      }

      @Override public void onFailure(Throwable e) {
        mView.errorDialog(ExceptionManager.handleException(e));
      }
    });
  }

  @Override public void reportCommunity(Map<String, String> params) {
    mModel.reportCommunity(params, new BaseNoDataObserver() {
      @Override public void onRequestStart() {
        mView.showDialogLoading();
      }

      // The NoDataModel is ignored; the view is only told that the report succeeded.
      @Override public void onSuccess(NoDataModel data) {
        mView.reportSuccess();
      }

      @Override public void onRequestEnd() {
        mView.dismissDialogLoading();
      }

      @Override public void onFailure(Throwable e) {
        mView.errorDialog(ExceptionManager.handleException(e));
      }
    });
  }

  /**
   * Follows the same dialog-loading pattern as report, and the view hears only of success or a
   * failure message.
   */
  @Override public void deleteCommunity(Map<String, String> params) {
    mModel.deleteCommunity(params, new BaseNoDataObserver() {
      @Override public void onRequestStart() {
        mView.showDialogLoading();
      }

      @Override public void onSuccess(NoDataModel data) {
        mView.deleteSuccess();
      }

      @Override public void onRequestEnd() {
        mView.dismissDialogLoading();
      }

      @Override public void onFailure(Throwable e) {
        mView.errorDialog(ExceptionManager.handleException(e));
      }
    });
  }
}

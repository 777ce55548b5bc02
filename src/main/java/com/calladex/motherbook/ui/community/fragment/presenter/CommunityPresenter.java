/*
 * Connects the community view and model: getSortList passes the type to the model along with an
 * observer whose callbacks show and hide the view's loading dialog, deliver the list, or report an
 * error.
 */
package com.calladex.motherbook.ui.community.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.community.fragment.contract.ICommunityContract;
import com.calladex.motherbook.ui.community.fragment.model.CommunityModel;

import java.util.List;

public class CommunityPresenter extends BasePresenter<ICommunityContract.View, ICommunityContract.Model> implements ICommunityContract.Presenter {

    @Override
    protected ICommunityContract.Model createModel() {
        // Supplies a CommunityModel as this presenter's model.
        return new CommunityModel();
    }

    @Override
    public void getSortList(String type) {
        // The totalPage value passed to onSuccess is not used here; only the list reaches the
        // view.
        mModel.getSortList(type,new BaseListObserver<SortBean>(){
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<SortBean> data, int totalPage) {
                mView.setSortList(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager converts the throwable before errorDialog shows it, so the view
                // gets the handled form rather than the throwable.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

}

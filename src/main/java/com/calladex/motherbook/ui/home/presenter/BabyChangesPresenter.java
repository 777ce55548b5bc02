/*
 * Asks BabyChangesModel for one page of baby entries and routes the outcome to the view. A loading
 * dialog is shown at request start and dismissed at request end. On success the view gets the list
 * together with its page number; on failure it gets an error dialog and then getBabyListErr.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseListObserver4;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.contract.IBabyChangesContract;
import com.calladex.motherbook.ui.home.model.BabyChangesModel;

import java.util.List;

public class BabyChangesPresenter extends BasePresenter<IBabyChangesContract.View, IBabyChangesContract.Model>
        implements IBabyChangesContract.Presenter {

    @Override
    protected IBabyChangesContract.Model createModel() {
        return new BabyChangesModel();
    }

    @Override
    public void getBabyList(String pageIndex, String pageSize) {
        mModel.getBabyList(pageIndex, pageSize,new BaseListObserver4<BabyBean>() {
            @Override
            public void onSuccess(List<BabyBean> list,int pageNum) {
                mView.getBabyListSuc(list,pageNum);
            }


            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(throwable.getMessage());
                mView.getBabyListErr();
            }
        });
    }
}

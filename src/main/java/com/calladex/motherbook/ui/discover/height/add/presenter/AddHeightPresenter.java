/*
 * Runs the save for the add-record screen. The base class keeps the model returned by createModel
 * as mModel. addHeight passes the map to that model with an observer that shows a loading dialog
 * when the request starts, hides it when the request ends and tells the view on success.
 */
package com.calladex.motherbook.ui.discover.height.add.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.calladex.motherbook.ui.discover.height.add.contract.IAddHeightContract;
import com.calladex.motherbook.ui.discover.height.add.model.AddHeightModel;

import java.util.Map;

public class AddHeightPresenter extends BasePresenter<IAddHeightContract.View,IAddHeightContract.Model> implements IAddHeightContract.Presenter {
    @Override
    protected IAddHeightContract.Model createModel() {
        return new AddHeightModel();
    }

    @Override
    public void addHeight(Map<String, String> map) {
        mModel.addHeight(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.addSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }
        });
    }
}

/*
 * Loads the center list through the model and relays each stage of the request to the view. The
 * loading indicator is shown on start and hidden on end, the items and total count go to the view
 * on success, and the error UI is shown on failure.
 */
package com.calladex.motherbook.ui.audio.center.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;
import com.calladex.motherbook.ui.audio.center.contract.ICenterContract;
import com.calladex.motherbook.ui.audio.center.model.CenterModel;

import java.util.List;
import java.util.Map;

public class CenterPresenter extends BasePresenter<ICenterContract.View, ICenterContract.Model> implements ICenterContract.Presenter {

    @Override
    protected ICenterContract.Model createModel() {
        return new CenterModel();
    }

    @Override
    public void getList(Map<String, String> params) {
        // The anonymous observer is the only link between model and view here, so every view
        // update for this request happens in its callbacks.
        mModel.getList(params, new BaseListObserver<CenterListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CenterListBean> models, int totalCount) {
                mView.setList(models,totalCount);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
            mView.errorUI();
            }
        });
    }
}

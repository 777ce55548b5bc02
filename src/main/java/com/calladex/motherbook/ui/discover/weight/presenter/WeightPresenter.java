/*
 * Connects the weight-history screen to WeightModel. getWeight forwards the ids with a list
 * observer that wraps the request in the view's in-page loading state. On success it passes the
 * list to setWeight, and on failure it calls errorUI.
 */
package com.calladex.motherbook.ui.discover.weight.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.weight.bean.WeightBean;
import com.calladex.motherbook.ui.discover.weight.contract.IWeightContract;
import com.calladex.motherbook.ui.discover.weight.model.WeightModel;

import java.util.List;

public class WeightPresenter extends BasePresenter<IWeightContract.View, IWeightContract.Model> implements IWeightContract.Presenter {

    @Override
    protected IWeightContract.Model createModel() {
        return new WeightModel();
    }

    @Override
    public void getWeight(String userId,String basemanualId) {
        mModel.getWeight(userId,basemanualId, new BaseListObserver<WeightBean>() {
            @Override
            public void onSuccess(List<WeightBean> list, int totalPage) {
                mView.setWeight(list);
            }

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The view only learns that the request failed. The throwable is not passed on,
                // unlike the add-weight presenter, which shows it in an error dialog.
                mView.errorUI();
            }
        });
    }
}

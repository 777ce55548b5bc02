/*
 * Connects the height line view to HeightLineModel: getListInfo passes the baby id to the model
 * with an observer whose callbacks show loading, deliver the list, hide loading, or show the error
 * state.
 */
package com.calladex.motherbook.ui.discover.height.line.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.line.contract.IHeightLineContract;
import com.calladex.motherbook.ui.discover.height.line.model.HeightLineModel;

import java.util.List;

public class HeightLinePresenter extends BasePresenter<IHeightLineContract.View, IHeightLineContract.Model> implements IHeightLineContract.Presenter {
    @Override
    protected IHeightLineContract.Model createModel() {
        return new HeightLineModel();
    }

    @Override
    public void getListInfo(String babyId) {
        // These callbacks run on the main thread, as the model schedules them, so they may touch
        // the view directly.
        mModel.getListInfo(babyId , new BaseListObserver<HeightBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<HeightBean> listInfo, int code) {
                // The response code is ignored, and the list goes to the view unchanged.
                mView.setListInfo( listInfo );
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

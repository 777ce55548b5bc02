/*
 * Turns the two profile requests into view updates by passing the model an anonymous observer per
 * request. The profile-info request shows no loading indicator and reports failure through a
 * dialog. The medal request wraps itself in show and dismiss loading calls and switches the view
 * to its error state on failure. Because the model delivers on the main thread, every mView call
 * here runs on the UI thread.
 */
package com.calladex.motherbook.ui.discover.hot.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;
import com.calladex.motherbook.ui.discover.hot.contract.IHotMotherContract;
import com.calladex.motherbook.ui.discover.hot.model.HotMotherModel;

import java.util.List;

public class HotMotherPresenter extends BasePresenter<IHotMotherContract.View, IHotMotherContract.Model> implements IHotMotherContract.Presenter {

    @Override
    protected IHotMotherContract.Model createModel() {
        return new HotMotherModel();
    }

    @Override
    public void getInfo(String uid) {
        mModel.getInfo(uid, new BaseDataObserver<HotUserInfoBean>() {
            // Left empty, so fetching profile info shows no loading indicator, unlike the medal
            // request.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onSuccess(HotUserInfoBean bean) {
                mView.setInfo(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                // Failure shows a dialog with the message ExceptionManager builds from the
                // throwable, rather than the errorUI state used for medals.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getMedal(String uid) {
        mModel.getMedal(uid, new BaseListObserver<MedalBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<MedalBean> beans, int total) {
                mView.setMedalImg(beans);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

}

/*
 * Drives the home policy list: getRegulations forwards the caller's option map to HomePolicyModel
 * and keeps a loading dialog up while the request runs. On success only the RegulationsBean list
 * goes to the view, and failures are turned into text by ExceptionManager before the error dialog
 * shows them.
 */
package com.calladex.motherbook.ui.home.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomePolicyContract;
import com.calladex.motherbook.ui.home.fragment.model.HomePolicyModel;

import java.util.List;
import java.util.Map;

/**
 * 主页政策列表
 */
public class HomePolicyPresenter extends BasePresenter<IHomePolicyContract.View, IHomePolicyContract.Model> implements IHomePolicyContract.Presenter{

    /**
     * Supplies the HomePolicyModel through which getRegulations is sent.
     */
    @Override
    protected IHomePolicyContract.Model createModel() {
        return new HomePolicyModel();
    }

    @Override
    public void getRegulations(Map<String, String> options) {
        // The options map is passed on as-is, so any paging or filter keys must already be in it.
        mModel.getRegulations(options, new BaseListObserver<RegulationsBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            // Pairs with showDialogLoading in onRequestStart so the dialog opened for this request
            // is closed.
            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            // totalPage is received but not passed on, so the view sees only the list and cannot
            // learn the page count from this callback.
            @Override
            public void onSuccess(List<RegulationsBean> data, int totalPage) {
                mView.getRegulationsSuc(data);
            }

            // Errors go through ExceptionManager.handleException, which gives a display string
            // instead of the raw Throwable message.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

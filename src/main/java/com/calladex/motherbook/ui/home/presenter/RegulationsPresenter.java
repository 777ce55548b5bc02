/*
 * Presenter for the regulations screen with two paged loads: regulations take a parameter map, and
 * information news takes only a page string. Both wrap the view in an observer whose start and end
 * show and hide the loader, whose success passes the list with the server's total, and whose
 * failure shows the error page.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.home.bean.InformationBean;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.home.contract.IRegulationsContract;
import com.calladex.motherbook.ui.home.model.RegulationsModel;

import java.util.List;
import java.util.Map;

/**
 * Pages of regulations or of information news, with the in-page loader; a failure shows the error
 * page.
 */
public class RegulationsPresenter extends BasePresenter<IRegulationsContract.View, IRegulationsContract.Model>
        implements IRegulationsContract.Presenter {

    @Override
    protected IRegulationsContract.Model createModel() {
        return new RegulationsModel();
    }

    @Override
    public void getRegulation(Map<String, String> map) {
        // The activity builds the map with page number, size and category, and it is passed
        // through unchanged.
        mModel.getRegulation(map, new BaseListObserver<RegulationsBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<RegulationsBean> list, int total) {
                mView.setRegulation(list, total);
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

    @Override
    public void getInformation(String page) {
        // Uses BaseListObserver3 rather than BaseListObserver; both deliver a list and a total to
        // onSuccess.
        mModel.getInformation(page, new BaseListObserver3<InformationBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<InformationBean> list, int total) {
                mView.getInformation(list, total);
            }

            @Override
            public void onRequestEnd() {
                // The view's dismissUILoading also ends the pull-to-refresh gesture, so this call
                // is what stops the spinner after a pull.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

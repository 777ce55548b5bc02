/*
 * Drives the city-and-area screen through DepartmentModel with two requests that report progress
 * differently. getCityList uses the page-level loading and error states. getAreaList, which the
 * activity calls after cities load and again on each city click, uses a dialog spinner and an
 * error dialog. Each success hands its CityBean list to the matching view setter.
 */
package com.calladex.motherbook.ui.department.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.department.contract.IDepartmentContract;
import com.calladex.motherbook.ui.department.model.DepartmentModel;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;

public class DepartmentPresenter extends BasePresenter<IDepartmentContract.View, IDepartmentContract.Model>
        implements IDepartmentContract.Presenter {
    @Override
    protected IDepartmentContract.Model createModel() {
        return new DepartmentModel();
    }

    @Override
    public void getCityList(String provinceId) {
        mModel.getCityList(provinceId,new BaseListObserver<CityBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CityBean> data, int maxPage) {
                mView.setCityList(data);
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
    public void getAreaList(String cityId) {
        mModel.getAreaList(cityId,new BaseListObserver<CityBean>() {
            @Override
            public void onRequestStart() {
                // Unlike getCityList, progress and failure here go through the dialog methods of
                // the view.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CityBean> data, int maxPage) {
                mView.setAreaList(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException turns the throwable into what errorDialog
                // displays.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

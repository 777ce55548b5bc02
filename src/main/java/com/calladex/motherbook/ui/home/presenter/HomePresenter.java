/*
 * Backs the home screen by forwarding nine requests to HomeModel and mapping each observer
 * callback onto a view method. Loading feedback takes three forms. Stage list, city list and stage
 * deletion use a dialog; the top banner uses an in-page loading state; every other request shows
 * none. Errors split too: user and calendar failures switch the view to errorUI, and version
 * failures are ignored. Home baby failures show the raw exception message, and the rest show
 * ExceptionManager's text.
 */
package com.calladex.motherbook.ui.home.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.ui.home.contract.IHomeContract;
import com.calladex.motherbook.ui.home.model.HomeModel;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeContract.View, IHomeContract.Model>
        implements IHomeContract.Presenter {

    @Override
    protected IHomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void getUser(String account) {
        mModel.getUser(account, new BaseDataObserver<UserBean>() {


            @Override
            public void onSuccess(UserBean bean) {
                mView.saveUser(bean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorUI();
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }

    @Override
    public void getTopBanner() {
        mModel.getTopBanner(new BaseListObserver<BannerBean>() {

            @Override
            public void onSuccess(List<BannerBean> bannerBeans, int code) {
                mView.setTopBanner(bannerBeans);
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
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getMessage(String account) {
        mModel.getMessage(account, new BaseNoDataObserver() {

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.setMessage(noDataModel.getCount(),noDataModel.getCount1());
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getStageList(String account) {
        mModel.getStageList(account, new BaseListObserver<StageBean>() {

            @Override
            public void onSuccess(List<StageBean> stageList, int code) {
                mView.setStage(stageList);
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
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getCityList(String account) {
        mModel.getCityList(account, new BaseListObserver<CityBean>() {

            @Override
            public void onSuccess(List<CityBean> cityBeans, int code) {
                mView.setCityList(cityBeans);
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
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getVersion() {
        mModel.getVersion(new BaseDataObserver<VersionBean>() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(VersionBean versionBean) {
                mView.setVersion(versionBean);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void delStage(Map<String, String> map) {
        mModel.delStage(map, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String s) {
                mView.delStageSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(ExceptionManager.handleException(throwable));
            }
        });
    }

    @Override
    public void getCalendar(String account) {
        // getCalendar calls the model's getHomeCalendarWeek, so the view's setCalendar receives
        // that request's list.
        mModel.getHomeCalendarWeek(account, new BaseListObserver<CalenderBean>() {

            @Override
            public void onSuccess(List<CalenderBean> calenderBeans, int code) {
                mView.setCalendar(calenderBeans);
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void getHomeBaby(String account) {
        mModel.getHomeBaby(account, new BaseDataObserver<BabyBean>() {

            @Override
            public void onSuccess(BabyBean babyBeans) {
                mView.getHomeBabySuc(babyBeans);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorDialog(throwable.getMessage());
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }
}

/*
 * Connects the school view to SchoolModel: each request method builds a BaseListObserver whose
 * callbacks forward results and failures to the view. The video request drives the loading
 * indicator through onRequestStart and onRequestEnd, while the banner request leaves those
 * callbacks empty, so a banner fetch shows no loading state.
 */
package com.calladex.motherbook.ui.school.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.school.fragment.contract.ISchoolContract;
import com.calladex.motherbook.ui.school.fragment.model.SchoolModel;

import java.util.List;
import java.util.Map;

public class SchoolPresenter extends BasePresenter<ISchoolContract.View, ISchoolContract.Model> implements ISchoolContract.Presenter{

    @Override
    protected ISchoolContract.Model createModel() {
        // Each call builds a new SchoolModel, which takes its NetApi from NetClient.
        return new SchoolModel();
    }

    @Override
    public void getVideo(Map<String, String> map) {
        mModel.getVideo(map, new BaseListObserver<VideoBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }
            @Override
            public void onSuccess(List<VideoBean> body, int count) {
                mView.setVideo(body, count);
            }

            @Override
            public void onRequestEnd() {
                // SchoolFragment's dismissUILoading also ends the pull-to-refresh animation, so
                // this call stops both.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }

        });

    }

    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onSuccess(List<BannerBean> data, int total) {
                mView.setBanner(data);
            }

            @Override
            public void onFailure(Throwable e) {
                // Both requests report failure the same way, so the view cannot tell a banner
                // failure from a video failure.
                mView.errorUI();
            }
        });
    }
}

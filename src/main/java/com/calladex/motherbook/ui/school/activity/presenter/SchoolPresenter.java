/*
 * Turns the view's requests into model calls and maps each observer callback to a view update.
 * Video loads drive the loading indicator from request start to request end and pass both the list
 * and its count to setVideo. Banner loads only deliver the list. A failure in either request calls
 * errorUI.
 */
package com.calladex.motherbook.ui.school.activity.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.school.activity.contract.ISchoolContract;
import com.calladex.motherbook.ui.school.activity.model.SchoolModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;

import java.util.List;
import java.util.Map;

public class SchoolPresenter extends BasePresenter<ISchoolContract.View,
        ISchoolContract.Model> implements ISchoolContract.Presenter {

    @Override
    protected ISchoolContract.Model createModel() {
        // Supplies the model that getVideo and getBanner call as mModel.
        return new SchoolModel();
    }

    @Override
    public void getVideo(Map<String, String> params) {
        mModel.getVideo(params, new BaseListObserver<VideoBean>() {
                    @Override
                    public void onRequestStart() {
                        mView.showUILoading();
                    }

                    @Override
                    public void onSuccess(List<VideoBean> list, int totalPage) {
                        // The second argument reaches the view as total, and setVideo compares it
                        // with the number of loaded items to decide whether more pages remain.
                        mView.setVideo(list, totalPage);
                    }

                    @Override
                    public void onRequestEnd() {
                        mView.dismissUILoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.errorUI();
                    }
                }
        );
    }


    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onSuccess(List<BannerBean> list, int totalPage) {
                mView.setBanner(list);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }

            // The banner request leaves the loading indicator alone, so it neither shows nor
            // dismisses the loading state that the video request controls.
            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

}

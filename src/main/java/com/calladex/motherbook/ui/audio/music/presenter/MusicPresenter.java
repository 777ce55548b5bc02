/*
 * Drives the music screen's three remote loads (banner, music categories and a filtered music
 * list). Each load hands the request to MusicModel with an anonymous observer that forwards the
 * result to the view. createModel supplies the MusicModel instance, and the other methods reach it
 * through the inherited mModel field. The banner and category loads wrap the request in the view's
 * loading indicator and switch the view to its error state on failure. The list load shows no
 * indicator and reports failures in a dialog instead.
 */
package com.calladex.motherbook.ui.audio.music.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicContract;
import com.calladex.motherbook.ui.audio.music.model.MusicModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;
import java.util.Map;

public class MusicPresenter extends BasePresenter<IMusicContract.View,IMusicContract.Model> implements IMusicContract.Presenter{

    @Override
    protected IMusicContract.Model createModel() {
        return new MusicModel();
    }


    @Override
    public void getBanner() {
        // The page number passed to onSuccess is ignored, and the whole banner list goes to the
        // view as received.
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<BannerBean> data, int currentPage) {
                mView.setBanner(data);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void getMusicType() {
        mModel.getMusicType(new BaseListObserver<AudioTypeBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<AudioTypeBean> data, int currentPage) {
                mView.setMusicType(data);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void getMusicList(Map<String, String> map) {
        // The map is handed to the model unchanged. The start and end callbacks are left empty, so
        // this fetch never shows or hides the loading indicator.
        mModel.getMusicList(map, new BaseDataObserver<MusicListBean>() {
            @Override
            public void onSuccess(MusicListBean data) {
                mView.setMusicList(data);
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into what errorDialog shows, unlike the
                // generic errorUI state used by the banner and category loads.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }


}

/*
 * Turns each model request into view updates through observer callbacks. The model comes from
 * createModel, and mModel and mView are supplied by the base presenter.
 */
package com.calladex.motherbook.ui.audio.music.list.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.list.contract.IMusicListContract;
import com.calladex.motherbook.ui.audio.music.list.model.MusicListModel;

import java.util.Map;

/**
 * 音频列表
 */
public class MusicListPresenter extends BasePresenter<IMusicListContract.View, IMusicListContract.Model> implements IMusicListContract.Presenter {


    @Override
    protected IMusicListContract.Model createModel() {
        return new MusicListModel();
    }


    @Override
    public void getMusicList(Map<String,String> params) {
        mModel.getMusicList(params,new BaseDataObserver<MusicListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(MusicListBean musicListBean) {
                mView.setMusicList(musicListBean);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }
        });
    }

    @Override
    public void addCount(String id) {
        mModel.addCount(id,new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.addCountSuccess();
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onRequestEnd() {

            }
        });
    }
}

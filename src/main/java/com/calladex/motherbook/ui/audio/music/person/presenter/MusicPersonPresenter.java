/*
 * Connects the episode list view to MusicPersonModel: createModel supplies the model, and
 * getMusicList turns each stage of a request into a view call. Start shows loading, success hands
 * the bean to setMusicList, end hides loading, and failure shows the error state.
 */
package com.calladex.motherbook.ui.audio.music.person.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.person.contract.IMusicPersonContract;
import com.calladex.motherbook.ui.audio.music.person.model.MusicPersonModel;

import java.util.Map;

public class MusicPersonPresenter extends BasePresenter<IMusicPersonContract.View, IMusicPersonContract.Model> implements IMusicPersonContract.Presenter {
    @Override
    protected IMusicPersonContract.Model createModel() {
        return new MusicPersonModel();
    }

    @Override
    public void getMusicList(Map<String, String> map) {
        mModel.getMusicList(map, new BaseDataObserver<MusicListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(MusicListBean result) {
                // The result is passed on without a check, and setMusicList ignores null.
                mView.setMusicList(result);
            }

            @Override
            public void onRequestEnd() {
                // MusicPersonActivity's override of this call also stops its pull-to-refresh
                // indicator.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

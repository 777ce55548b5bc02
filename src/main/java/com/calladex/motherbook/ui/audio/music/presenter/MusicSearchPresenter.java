/*
 * Runs a music search: getMusicList hands the caller's map unchanged to MusicSearchModel and sends
 * the resulting MusicListBean to the view. The loading indicator is shown around the request, and
 * the view switches to its error state if the request fails.
 */
package com.calladex.motherbook.ui.audio.music.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.music.contract.IMusicSearchContract;
import com.calladex.motherbook.ui.audio.music.model.MusicSearchModel;

import java.util.Map;

public class MusicSearchPresenter extends BasePresenter<IMusicSearchContract.View,IMusicSearchContract.Model> implements IMusicSearchContract.Presenter{

    @Override
    protected IMusicSearchContract.Model createModel() {
        return new MusicSearchModel();
    }



    @Override
    public void getMusicList(Map<String, String> map) {
        mModel.getMusicList(map, new BaseDataObserver<MusicListBean>() {
            @Override
            public void onSuccess(MusicListBean data) {
                mView.setMusicList(data);
            }

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            // Failures go to the generic errorUI here, whereas the list fetch on the main music
            // screen shows a dialog.
            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }


}

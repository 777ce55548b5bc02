/*
 * Presenter for the category screen: getMusicType asks the MusicSortListModel built by createModel
 * for the categories and relays the outcome to the view. It shows the loading indicator around the
 * request and switches the view to its error state on failure.
 */
package com.calladex.motherbook.ui.audio.music.sort.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.music.sort.contract.IMusicSortListContract;
import com.calladex.motherbook.ui.audio.music.sort.model.MusicSortListModel;

import java.util.List;

public class MusicSortListPresenter extends BasePresenter<IMusicSortListContract.View,IMusicSortListContract.Model> implements IMusicSortListContract.Presenter{

    @Override
    protected IMusicSortListContract.Model createModel() {
        return new MusicSortListModel();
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

}

/*
 * Connects the player view to PlayerModel for collect requests. The presenter creates the model,
 * forwards the parameter map to it, and maps the observer's callbacks onto view calls. Request
 * start shows the loading dialog and request end dismisses it. Success is passed to
 * collectSuccess, and a failure is run through ExceptionManager before it reaches the view's error
 * dialog.
 */
package com.calladex.motherbook.ui.audio.music.player.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.audio.music.player.contract.IPlayerContract;
import com.calladex.motherbook.ui.audio.music.player.model.PlayerModel;
import com.calladex.motherbook.ui.community.bean.CollectBean;

import java.util.Map;

public class PlayerPresenter extends BasePresenter<IPlayerContract.View, IPlayerContract.Model> implements IPlayerContract.Presenter {


    @Override
    protected IPlayerContract.Model createModel() {
        return new PlayerModel();
    }

    @Override
    public void collect(Map<String, String> data) {
        mModel.collect(data, new BaseDataObserver<CollectBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                mView.collectSuccess(collectBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Connects the publish screen to SendCommunityModel. Each call passes an observer that shows a
 * loading dialog at request start, hides it at request end, and turns the result into a View
 * callback or an error dialog. The view drives the order: it calls uploadPhoto, and its
 * uploadSuccess handler then calls sendCommunity with the returned URLs.
 */
package com.calladex.motherbook.ui.community.send.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.send.contract.ISendCommunityContract;
import com.calladex.motherbook.ui.community.send.model.SendCommunityModel;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SendCommunityPresenter extends BasePresenter<ISendCommunityContract.View, ISendCommunityContract.Model> implements ISendCommunityContract.Presenter{
    @Override
    protected ISendCommunityContract.Model createModel() {
        // Supplies mModel to the base presenter, so each presenter gets its own model.
        return new SendCommunityModel();
    }

    @Override
    public void uploadPhoto(List<MultipartBody.Part> parts) {
        // Only the list of uploaded files reaches the view; the count argument of onSuccess is not
        // used.
        mModel.uploadPhoto(parts, new BaseListObserver<UrlBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<UrlBean> value, int count) {
                mView.uploadSuccess(value);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException turns the throwable into what errorDialog
                // shows, so upload and publish failures use the same dialog path.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void sendCommunity(Map<String, Object> map) {
        mModel.sendCommunity(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                // Success carries no payload; the view only learns that the post was accepted.
                mView.sendSuccess();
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

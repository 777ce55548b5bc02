/*
 * Drives the diary-sending screen: each request goes to the model with an observer created for
 * that call, and the observer turns results into view calls. Sending and uploading show a loading
 * dialog for the request's duration and dismiss it at the end, while the tag fetch shows none.
 * Each failure is converted by ExceptionManager and shown in an error dialog, and successful
 * results pass to setTag, sendSuccess or uploadSuccess.
 */
package com.calladex.motherbook.ui.discover.diary.send.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.calladex.motherbook.ui.discover.diary.send.contract.ISendDiaryContract;
import com.calladex.motherbook.ui.discover.diary.send.model.SendDiaryModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SendDiaryPresenter extends BasePresenter<ISendDiaryContract.View, ISendDiaryContract.Model> implements ISendDiaryContract.Presenter {


    @Override
    protected ISendDiaryContract.Model createModel() {
        return new SendDiaryModel();
    }

    @Override
    public void getTag(Map<String, String> map) {
        // Tags load without a loading indicator because the start and end hooks are empty, and the
        // integer given to onSuccess is ignored.
        mModel.getTag(map, new BaseListObserver2<DiaryTagBean>() {
            @Override
            public void onSuccess(List<DiaryTagBean> list, int i) {
                mView.setTag(list);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    @Override
    public void sendDiary(Map<String, String> map) {
        // The dialog stays up from onRequestStart until onRequestEnd, and sendSuccess is the
        // view's only signal that the submission succeeded.
        mModel.sendDiary(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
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

    @Override
    public void uploadPhoto(List<MultipartBody.Part> builder) {
        // Only the UrlBean list reaches the view; the integer passed to onSuccess is dropped, as
        // in the tag request.
        mModel.uploadPhoto(builder, new BaseListObserver<UrlBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<UrlBean> list, int i) {
                mView.uploadSuccess(list);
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

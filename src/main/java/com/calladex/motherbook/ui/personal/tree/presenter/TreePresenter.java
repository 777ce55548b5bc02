/*
 * Presenter for the tree screen that turns each view request into a model call. Each call carries
 * an anonymous observer that maps the request's lifecycle onto the view: start shows a loader,
 * success hands the result to the matching View callback, end hides the loader, and failure shows
 * an error. The fetch uses the page-level loading and error states, while add, update and upload
 * use a loading dialog and an error dialog. mView and mModel come from BasePresenter, with the
 * model created here through createModel.
 */
package com.calladex.motherbook.ui.personal.tree.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.personal.bean.TreeBean;
import com.calladex.motherbook.ui.personal.tree.contract.ITreeContract;
import com.calladex.motherbook.ui.personal.tree.model.TreeModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class TreePresenter extends BasePresenter<ITreeContract.View,ITreeContract.Model> implements  ITreeContract.Presenter {


    @Override
    protected ITreeContract.Model createModel() {
        // BasePresenter uses this factory to fill mModel, so every request in this class goes
        // through a TreeModel.
        return new TreeModel();
    }

    @Override
    public void addFamily(Map<String, String> map) {
        // Add, update and upload share one pattern: a blocking loading dialog for the request, and
        // failures shown as a dialog message produced by ExceptionManager.handleException.
        mModel.addFamily(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.addSuccess();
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
    public void getTree(String uid) {
        // Unlike the dialog-based requests, the fetch drives the screen's own loading state, so a
        // failure leaves the page in its error UI and the activity can retry.
        mModel.getTree(uid, new BaseListObserver<TreeBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<TreeBean> data, int total) {
                // The total count from the list observer is not used; the view only needs the
                // entries.
                mView.setTree(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // errorUI takes no message, so the handled exception text is not shown for a
                // failed fetch.
                mView.errorUI();
            }
        });
    }

    @Override
    public void updateTree(Map<String, String> map) {
        mModel.updateTree(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.updateSuccess();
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
    public void upload(MultipartBody.Part file) {
        // The String delivered to onSuccess is passed on unchanged as the image URL for
        // uploadSuccess.
        mModel.upload(file, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String data) {
                mView.uploadSuccess(data);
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

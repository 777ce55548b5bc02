/*
 * Drives the document screen by forwarding three requests to the model and turning each observer
 * callback into a view call: submitting a document, fetching one record for a user and city, and
 * fetching a city list. Every request follows the same shape. onRequestStart shows a loading
 * indicator, onSuccess pushes the result to the view, onFailure reports the error, and
 * onRequestEnd hides the indicator. Submitting and the city list use dialog loading and error
 * dialogs, while fetching the document uses in-page loading and errorUI.
 */
package com.calladex.motherbook.ui.document.activity.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.document.activity.contract.IDocumentContract;
import com.calladex.motherbook.ui.document.activity.model.DocumentModel;
import com.calladex.motherbook.ui.document.bean.DocumentBean;
import com.calladex.motherbook.ui.home.bean.CityBean;

import java.util.List;
import java.util.Map;

public class DocumentPresenter extends BasePresenter<IDocumentContract.View, IDocumentContract.Model>
        implements IDocumentContract.Presenter{

    /**
     * This BasePresenter hook picks DocumentModel as the model, building a new instance on each
     * call.
     */
    @Override
    protected IDocumentContract.Model createModel() {
        return new DocumentModel();
    }

    /**
     * Sends the form fields in map exactly as given, with no checks here. Success carries no
     * payload, so the view is only told that the submission worked.
     */
    @Override
    public void submitDocument(Map<String, String> map) {
        mModel.submitDocument(map, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.submitSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            // ExceptionManager turns the raw throwable into the value the error dialog shows.
            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    /**
     * Loads one record for the userId and cityId pair and passes the DocumentBean reference
     * straight to setDocumentInfo, with no null check here.
     */
    @Override
    public void getDocument(String userId, String cityId) {
        mModel.getDocument(userId, cityId, new BaseDataObserver<DocumentBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(DocumentBean documentBean) {
                mView.setDocumentInfo(documentBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            // Unlike the other two requests, a failure here switches the page to its error state
            // and drops the throwable instead of opening an error dialog.
            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

    /**
     * Fetches cities for cityId. Only the list reaches the view; totalCount is ignored.
     */
    @Override
    public void getCityList(String cityId) {
        mModel.getCityList(cityId, new BaseListObserver<CityBean>() {
            @Override
            public void onRequestStart() {

                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<CityBean> data, int totalCount) {
                mView.setCityList(data);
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

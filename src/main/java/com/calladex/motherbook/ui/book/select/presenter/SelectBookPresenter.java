/*
 * Connects the select-book view to SelectBookModel. Each presenter method hands the model an
 * observer whose callbacks map request start, success, end and failure onto view calls. Loading
 * the book list drives the page-level loading and error UI. Adding a book uses a loading dialog
 * and shows the failure as a dialog message.
 */
package com.calladex.motherbook.ui.book.select.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.book.bean.BookBean;
import com.calladex.motherbook.ui.book.select.contract.ISelectBookContract;
import com.calladex.motherbook.ui.book.select.model.SelectBookModel;

import java.util.List;

public class SelectBookPresenter extends BasePresenter<ISelectBookContract.View, ISelectBookContract.Model> implements ISelectBookContract.Presenter {

    @Override
    protected ISelectBookContract.Model createModel() {
        return new SelectBookModel();
    }

    @Override
    public void getBookList(String appUserId) {
        mModel.getBookList(appUserId, new BaseListObserver<BookBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<BookBean> list, int totalCount) {
                // totalCount is ignored; the view receives the whole list and rebuilds its pager
                // from it.
                mView.setBookInfo(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }

    @Override
    public void addBook(String userId, String expectedDate, String recordPlace) {
        mModel.addBook(userId, expectedDate, recordPlace, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String s) {
                // The string result is forwarded as the new book id, which SelectBookActivity
                // returns to its caller.
                mView.addSuccess(s);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the throwable into the text shown in the error dialog.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

}

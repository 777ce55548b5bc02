/*
 * Model-View-Presenter contract for choosing a book. Each Presenter method takes the same
 * arguments as the Model method of the same name, minus the observer. View exposes setBookInfo for
 * a BookBean list and addSuccess for a string result.
 */
package com.calladex.motherbook.ui.book.select.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.BookBean;

import java.util.List;

/**
 * 选择手册
 */

public interface ISelectBookContract {
    interface Model extends IModel {
        /**
         * Results for the given phone arrive through a list observer of BookBean, not as a return
         * value.
         */
        void getBookList(String phone, BaseListObserver<BookBean> observer);

        /**
         * addBook returns nothing directly; its result arrives as a String through the data
         * observer.
         */
        void addBook(String userId, String expectedDate, String recordPlace, BaseDataObserver<String> observer);
    }

    interface View extends IView {
        void setBookInfo(List<BookBean> list);

        void addSuccess(String result);
    }

    interface Presenter extends IPresenter<ISelectBookContract.View> {
        void getBookList(String phone);

        void addBook(String userId, String expectedDate, String recordPlace);
    }
}

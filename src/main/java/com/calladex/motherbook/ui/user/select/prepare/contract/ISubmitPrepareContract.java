/*
 * Declares how the submit screen splits its work: the Presenter takes plain arguments, hands them
 * with an observer to the Model, and reports each success to the View through its own callback.
 */
package com.calladex.motherbook.ui.user.select.prepare.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface ISubmitPrepareContract {

    interface Model extends IModel {

        void addBook(String uid, String expectedDate, String city,BaseDataObserver<String> observer);

        void addStage(Map<String, String> params, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);

    }

    interface View extends IView {

        /**
         * Receives the id that the addBook request returned.
         */
        void addBookSuccess(String bookId);

        void addStageSuccess(String data);

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void addBook(String uid, String expectedDate, String city);

        void addStage(Map<String, String> params);

        void updateUser(Map<String, String> params);
    }
}

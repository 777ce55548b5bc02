/*
 * Declares the roles for the due-date screen. The View asks the Presenter, and the Presenter calls
 * the matching Model method with an observer. The Model reports back through that observer, and
 * the Presenter then calls one of the View's success methods.
 */
package com.calladex.motherbook.ui.user.select.date.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface ISelectDateContract {
    interface Model extends IModel {
        /**
         * Each Model method takes the observer that receives the request result: addBook and
         * addStage deliver a String id, and updateUser delivers no payload.
         */
        void addBook(String uid, String expectedeDcTime, String position, BaseDataObserver<String> observer);
        void addStage(Map<String, String> params, BaseDataObserver<String> observer);

        void updateUser(Map<String, String> params, BaseNoDataObserver observer);

    }
    interface View extends IView {
        void addBookSuccess(String bookId);
        void addStageSuccess(String stageId);
        void updateSuccess();
    }
    interface Presenter extends IPresenter<View> {
        /**
         * The Presenter methods take the Model's arguments minus the observer, which the Presenter
         * builds itself.
         */
        void addBook(String uid, String expectedeDcTime, String position);

        void addStage(Map<String, String> params);

        void updateUser(Map<String, String> params);

    }
}

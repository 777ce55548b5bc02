/*
 * Defines the three roles of the baby form. The presenter takes the same arguments as the model,
 * minus the observer. The model reports each request's result through the observer it is given.
 * The view gets a success callback carrying the id the server returned, if any.
 */
package com.calladex.motherbook.ui.user.select.baby.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface ISubmitBabyContract {
    interface View extends IView{
        void addBookSuccess(String bookId);

        void addStageSuccess(String baseManualStatusId);

        void updateSuccess();
    }

    interface Model extends IModel{
        void addBook(String uid,String expectedDate,String city,BaseDataObserver<String> baseDataObserver);

        void addStage(Map<String, String> map, BaseDataObserver<String> baseDataObserver);

        void updateUser(Map<String, String> map, BaseNoDataObserver baseNoDataObserver);
    }

    interface Presenter extends IPresenter<View>{

        void addBook(String uid,String expectedDate,String city);

        void addStage(Map<String, String> map);

        void updateUser(Map<String, String> map);
    }
}

/*
 * Ties together the add-record screen: the view is told when saving succeeded, the presenter takes
 * the form fields as a string map, and the model sends that map and reports back through an
 * observer.
 */
package com.calladex.motherbook.ui.discover.height.add.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface IAddHeightContract {
    interface  View extends IView{

        void addSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void addHeight(Map<String, String> map);
    }

    interface Model extends IModel {

        void addHeight(Map<String, String> map, BaseNoDataObserver baseNoDataObserver);
    }
}

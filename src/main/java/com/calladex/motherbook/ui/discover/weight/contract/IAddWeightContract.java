/*
 * Declares the model, view and presenter roles for recording one week's weight. The presenter's
 * updateWeight passes a string map and an observer to the model, and the view learns of success
 * through addSuccess.
 */
package com.calladex.motherbook.ui.discover.weight.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import java.util.Map;

public interface IAddWeightContract {

    interface Model extends IModel {
        void updateWeight(Map<String, String> map, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void addSuccess();
    }

    interface Presenter extends IPresenter<View> {


        void updateWeight(Map<String, String> map);
    }
}

/*
 * Declares the roles for loading recorded weights. The presenter's getWeight passes the user and
 * basemanual ids to the model along with a list observer, and the resulting WeightBean list
 * reaches the view through setWeight.
 */
package com.calladex.motherbook.ui.discover.weight.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.discover.weight.bean.WeightBean;

import java.util.List;

public interface IWeightContract {

    interface Model extends IModel {

        void getWeight(String userId,String basemanualId,BaseListObserver<WeightBean> observer);
    }

    interface View extends IView {


        void setWeight(List<WeightBean> list);
    }

    interface Presenter extends IPresenter<View> {

        void getWeight(String userId, String basemanualId);
    }
}

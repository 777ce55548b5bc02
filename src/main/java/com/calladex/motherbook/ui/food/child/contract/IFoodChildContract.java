/*
 * Defines the three roles of the food child list screen: the presenter takes a query map, the
 * model runs it and reports through a list observer, and the view receives one page of items plus
 * the total count used for paging.
 */
package com.calladex.motherbook.ui.food.child.contract;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

import java.util.List;
import java.util.Map;

public interface IFoodChildContract {
    interface View extends IView {
        void setFoodList(List<KnowledgeDetailBean> obj,int total);

    }

    interface Presenter extends IPresenter<View> {
        void getFoodList( Map<String, String> map);

    }

    interface Model extends IModel {
        void getFoodList(Map<String, String> map, BaseListObserver3<KnowledgeDetailBean> observer);


    }
}

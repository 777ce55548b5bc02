/*
 * Defines the roles for a food list screen that loads a page of foods from a parameter map and
 * likes a single food. The model reports each result to the observer it is given, and the view
 * receives the list bean or a like confirmation.
 */
package com.calladex.motherbook.ui.audio.food.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;

import io.reactivex.Observer;

import java.util.Map;

public interface IFoodListContract {
    interface View extends IView  {
        void setList(FoodAllListBean body);
        void likeSuccess();
    }

    interface Model extends IModel {
        void getList(Map<String,String> map, Observer<FoodAllListBean> observer);
        void likeFood(String userId, String foodId, BaseNoDataObserver subscriber);
    }

    interface Presenter extends IPresenter<View> {
        void getList(Map<String, String> params);
        void likeFood(String userId, String foodId);
    }
}

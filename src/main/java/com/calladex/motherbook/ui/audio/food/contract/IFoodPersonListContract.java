/*
 * Defines the roles for a person's food list, with the same shape as the general food list. A
 * parameter map selects the list, and liking reports back through likeSuccess. The model takes the
 * observers, while the presenter takes only the request arguments.
 */
package com.calladex.motherbook.ui.audio.food.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;

import io.reactivex.Observer;

import java.util.Map;

public interface IFoodPersonListContract {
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

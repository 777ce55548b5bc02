/*
 * Defines the roles for the food detail screen. The screen loads one food's detail for a given
 * customer, likes it, posts a comment built from a parameter map and deletes a comment by its id.
 * Each write call on the model has a matching success callback on the view, and presenter methods
 * mirror the model ones without the observer.
 */
package com.calladex.motherbook.ui.audio.food.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;

import java.util.Map;

public interface IFoodDetailContract {
    interface View extends IView  {
        void setDetail(FoodDetailBean body);
        void likeSuccess();
        void commentSuccess();
        void delSuccess();
    }

    interface Model extends IModel {
        /**
         * Both ids are strings, and the customer id is sent with the food id when fetching detail.
         */
        void getDetail(String foodId, String customerId, BaseDataObserver<FoodDetailBean> subscriber);
        void likeFood(String userId, String foodId, BaseNoDataObserver subscriber);
        void sendComment(Map<String,String> map, BaseNoDataObserver subscriber);
        void delComment(String commentId, BaseNoDataObserver subscriber);
    }

    interface Presenter extends IPresenter<View> {
        void getDetail(String foodId, String customerId);
        void likeFood(String userId, String foodId);
        void sendComment(Map<String,String> map);
        void delComment(String id);
    }
}

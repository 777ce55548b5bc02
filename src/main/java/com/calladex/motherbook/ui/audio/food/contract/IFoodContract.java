/*
 * Defines the view, model and presenter roles for the food screen, which shows a list, a banner
 * and likes. Model methods take the observer that receives each result, while the presenter
 * counterparts take only the request arguments. Results reach the view through setList, setBanner
 * and likeSuccess.
 */
package com.calladex.motherbook.ui.audio.food.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

public interface IFoodContract {
    interface View extends IView  {
        void setList(FoodAllListBean body);
        void setBanner(List<BannerBean> body);
        void likeSuccess();
    }

    interface Model extends IModel {
        /**
         * Unlike getBanner, the list result arrives through a plain RxJava Observer of the whole
         * list bean.
         */
        void getList(Map<String,String> map, Observer<FoodAllListBean> observer);
        void getBanner(BaseListObserver<BannerBean> subscriber);
        /**
         * foodId is passed on as a string.
         */
        void likeFood(String userId, String foodId, BaseNoDataObserver subscriber);
    }

    interface Presenter extends IPresenter<View> {
        void getList(Map<String, String> params);
        void getBanner();
        void likeFood(String userId, String foodId);
    }
}

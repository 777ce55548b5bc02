/*
 * Declares the three roles of the diet list screen. The Model fetches banners and category lists
 * into list observers. The Presenter calls the Model and routes each result to one of the View
 * setters, and the View renders them. A request with only classifyType feeds the efficacy or
 * ingredient filters, while a request with classifyType plus parentId feeds the first or second
 * tab row.
 */
package com.calladex.motherbook.ui.food.diet.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;

/**
 * 饮食列表页
 */
public interface IFoodListContract {

    interface Model extends IModel {
        void getBanner(BaseListObserver<BannerBean> observer);//轮播
        void getSortList(String classifyType, BaseListObserver<SortBean> observer);//分类列表
        void getSortList(String classifyType, String parentId, BaseListObserver<SortBean> observer);//分类列表
    }

    interface View extends IView {
        void setBanner(List<BannerBean> list);
        void setEfficacyList(List<SortBean> list);
        void setIngredientsList(List<SortBean> list);
        void setSortList(List<SortBean> list);
        void setSortSecondList(List<SortBean> list);
    }

    interface Presenter extends IPresenter<View> {
        void getBanner();
        void getSortList(String classifyType);
        void getSortList(String classifyType, String parentId);
    }
}

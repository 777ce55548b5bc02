/*
 * Drives the diet list screen. Each request method passes a fresh list observer to the model. The
 * observer shows the loading dialog on start, hides it on end, and on success picks which view
 * setter receives the list. Banner failures show an error dialog built from the converted
 * exception, while category failures switch the view to its error UI instead.
 */
package com.calladex.motherbook.ui.food.diet.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.food.diet.contract.IFoodListContract;
import com.calladex.motherbook.ui.food.diet.model.FoodListModel;
import com.calladex.motherbook.ui.school.bean.BannerBean;

import java.util.List;

/**
 * 饮食列表页
 */
public class FoodListPresenter extends BasePresenter<IFoodListContract.View, IFoodListContract.Model> implements IFoodListContract.Presenter {

    @Override
    protected IFoodListContract.Model createModel() {
        return new FoodListModel();
    }

    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListObserver<BannerBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<BannerBean> list, int i) {
                mView.setBanner(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager turns the raw throwable into the value errorDialog displays.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getSortList(String classifyType) {
        mModel.getSortList(classifyType, new BaseListObserver<SortBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<SortBean> list, int i) {
                // Routing by type: "EFFICACY" fills the efficacy filter and "INGREDIENTS" fills
                // the ingredient filter. Any other type is fetched but its list is dropped. equals
                // is called on classifyType, so the argument must be non-null.
                if (classifyType.equals("EFFICACY")) {
                    mView.setEfficacyList(list);
                } else if (classifyType.equals("INGREDIENTS")) {
                    mView.setIngredientsList(list);
                }
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike getBanner, a failed category request gets no dialog, only the view's
                // error state.
                mView.errorUI();
            }
        });
    }

    @Override
    public void getSortList(String classifyType, String parentId) {
        mModel.getSortList(classifyType, parentId, new BaseListObserver<SortBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<SortBean> list, int i) {
                // The parentId "1" that the activity sends in its first request goes to
                // setSortList and builds the first tab row. Any other parentId, such as a selected
                // tab's classifyId, goes to setSortSecondList.
                if (parentId.equals("1")) {
                    mView.setSortList(list);
                } else {
                    mView.setSortSecondList(list);
                }
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

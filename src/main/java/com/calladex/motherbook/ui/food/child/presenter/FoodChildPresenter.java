package com.calladex.motherbook.ui.food.child.presenter;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BasePresenter;
import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.ui.food.child.contract.IFoodChildContract;
import com.calladex.motherbook.ui.food.child.model.FoodChildModel;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

import java.util.List;
import java.util.Map;

public class FoodChildPresenter extends BasePresenter<IFoodChildContract.View, IFoodChildContract.Model> implements IFoodChildContract.Presenter {
    /** The query of the last request; the view starts a new one on every filter change or refresh. */
    private Map<String, String> lastQuery;

    @Override
    protected IFoodChildContract.Model createModel() {
        return new FoodChildModel();
    }


    @Override
    public void getFoodList(Map<String, String> map) {
        // Shows loading when the request starts and hides it when it ends. On success the page and
        // total go to the view as they are, unless a newer query was sent meanwhile.
        lastQuery = map;
        mModel.getFoodList(map,new BaseListObserver3<KnowledgeDetailBean>() {

            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<KnowledgeDetailBean> bannerBean, int total) {
                if (map == lastQuery) {
                    mView.setFoodList(bannerBean, total);
                }
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure switches the view to its error state and logs the message.
                mView.errorUI();
                LogUtil.e(e.getMessage());
            }
        });
    }

}

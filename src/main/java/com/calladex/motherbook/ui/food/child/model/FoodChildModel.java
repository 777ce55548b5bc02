/*
 * Fetches one page of knowledge items for the given query map from the network API.
 */
package com.calladex.motherbook.ui.food.child.model;

import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.food.child.contract.IFoodChildContract;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FoodChildModel extends BaseModel implements IFoodChildContract.Model {

    @Override
    public void getFoodList( Map<String, String> map, BaseListObserver3<KnowledgeDetailBean> observer) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the observer's callbacks may update views directly.
        NetClient.getInstance().getNetApi()
                .getKnowledgeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

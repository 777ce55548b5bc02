/*
 * Requests one page of the baby change list from the comment network API. It subscribes on the
 * RxJava io scheduler and delivers to the given observer on the Android main thread, so the
 * observer's callbacks may touch views.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseListObserver4;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.contract.IBabyChangesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BabyChangesModel extends BaseModel implements IBabyChangesContract.Model {
    @Override
    public void getBabyList(String pageIndex, String pageSize, BaseListObserver4<BabyBean> observer) {
        NetClient.getInstance().getCommentNetApi()
                .getBabyChangeList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

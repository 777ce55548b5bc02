/*
 * Loads the home recommendation list through the API object from NetClient's shared instance,
 * running the request on an RxJava io thread and delivering results to the caller's
 * BaseListObserver on the Android main thread.
 */
package com.calladex.motherbook.ui.home.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeChildContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页推荐列表接口
 */
public class HomeChildModel  extends BaseModel implements IHomeChildContract.Model{

    @Override
    public void getForum(String userId, String type, String pageIndex, String pageSize, String unit, String oldUnit, String moment,BaseListObserver<HomeForumBean> baseObserver){
        // The seven string arguments go to getHomeRec unchanged, and observeOn switches callbacks
        // to the main thread so the observer can update views directly.
        NetClient.getInstance().getCommentNetApi().getHomeRec(userId, type, pageIndex, pageSize, unit, oldUnit,moment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}

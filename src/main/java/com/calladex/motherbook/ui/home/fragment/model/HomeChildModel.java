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
    public void getForum(String activityId, String province, String city, String county, String age, String ftype, String type,BaseListObserver<HomeForumBean> baseObserver){
        // The request runs on an IO thread, and results reach the observer on the main thread so
        // its callbacks can touch views. Arguments go to getHomeRec in the same order.
        NetClient.getInstance().getCommentNetApi().getHomeRec(activityId, province, city, county, age, ftype,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}

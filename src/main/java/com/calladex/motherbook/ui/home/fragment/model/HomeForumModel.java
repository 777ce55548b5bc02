/*
 * Loads the home doctor video list through the API object from NetClient's shared instance,
 * running the request on an RxJava io thread and delivering VideoDetailBean pages to the caller's
 * observer on the Android main thread.
 */
package com.calladex.motherbook.ui.home.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.home.fragment.contract.IHomeForumContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页医生视频列表接口
 */
public class HomeForumModel extends BaseModel implements IHomeForumContract.Model{

    @Override
    public void getForum(String userId, String type, String pageIndex, String pageSize, String unit, String oldUnit, String moment,BaseListObserver<VideoDetailBean> baseObserver){
        // It takes the same arguments as the recommendation model but calls getHomeDoctor instead,
        // and it also leaves its callbacks on the main thread.
        NetClient.getInstance().getCommentNetApi().getHomeDoctor(userId, type, pageIndex, pageSize, unit, oldUnit,moment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}

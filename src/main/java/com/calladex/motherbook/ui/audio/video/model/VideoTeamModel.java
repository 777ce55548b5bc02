/*
 * Loads team entries for an id through getCenterTeam for IVideoTeamContract. It delivers the
 * CenterDetailBean.TeamlistBean list to a BaseListObserver2 on the main thread.
 */
package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseListObserver2;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoTeamContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoTeamModel extends BaseModel implements IVideoTeamContract.Model {
    @Override
    public void getList(String id, BaseListObserver2<CenterDetailBean.TeamlistBean> observer) {
        // NetClient is resolved on each call. The request runs on the io scheduler, and the
        // callbacks run on the main thread.
        NetClient.getInstance()
                .getNetApi()
                .getCenterTeam(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

package com.calladex.motherbook.ui.audio.video.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoPersonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoPersonModel extends BaseModel implements IVideoPersonContract.Model {
    @Override
    public void getDetail(String id, String userId, String type, BaseDataObserver<CenterDetailBean> observer) {
        // Forwards id, userId and type in that order to getCenterDetail. The request runs on the
        // io scheduler, and the result arrives on the main thread.
        NetClient.getInstance()
                .getNetApi()
                .getCenterDetail(id, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Runs the school screen's two network requests through the shared NetApi and passes the results
 * to the caller's observer. Each call subscribes on the IO scheduler and delivers on the Android
 * main thread, so observers can update views directly from their callbacks.
 */
package com.calladex.motherbook.ui.school.activity.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.school.activity.contract.ISchoolContract;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SchoolModel extends BaseModel implements ISchoolContract.Model {

    private final NetApi netApi;

    public SchoolModel() {
        // The API is fetched once from the NetClient singleton and reused for every request this
        // model makes.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getVideo(Map<String, String> params, BaseListObserver<VideoBean> observer) {
        netApi.getVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    public void getBanner(BaseListObserver<BannerBean> observer) {
        // The banner request always sends the same fixed argument, so callers cannot choose which
        // banners come back.
        netApi.getBanner("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}

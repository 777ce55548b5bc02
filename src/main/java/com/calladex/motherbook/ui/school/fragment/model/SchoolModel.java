/*
 * Fetches video and banner lists through the app's NetApi, running each request on the RxJava io
 * scheduler and delivering results on the Android main thread to the observer the presenter passes
 * in, so its callbacks may touch views.
 */
package com.calladex.motherbook.ui.school.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.school.fragment.contract.ISchoolContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SchoolModel extends BaseModel implements ISchoolContract.Model{
    /**
     * Taken once from the NetClient singleton in the constructor and shared by both requests.
     */
    private final NetApi netApi;

    public SchoolModel() {
        netApi = NetClient.getInstance().getNetApi();

    }

    @Override
    public void getVideo(Map<String, String> map, BaseListObserver<VideoBean> listBaseListObserver) {
        // The map goes to NetApi unchanged; SchoolFragment fills it with page, num and userId.
        netApi.getVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseListObserver);
    }

    @Override
    public void getBanner(BaseListObserver<BannerBean> baseListObserver) {
        // The banner request always passes the fixed argument "3", so callers cannot choose it.
        netApi.getBanner("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }
}

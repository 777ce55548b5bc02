/*
 * Network calls behind the home page: unread count, version check, top banner, city list, the
 * week's calendar entries, user info, the baby text for an age, and a handbook's stage list with
 * stage updates. Every method builds its request, runs it on the io scheduler and hands results to
 * the given observer on the main thread, so the presenter's callbacks can update views. Apart from
 * getHomeBaby, all of them go through the NetApi held in the field.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.ui.home.contract.IHomeContract;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.user.bean.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The home page's requests. The baby text of an age comes from the recommend host.
 */
public class HomeModel extends BaseModel implements IHomeContract.Model {

    /**
     * Fetched once at construction from the NetClient singleton; getHomeBaby does not use it.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getMessage(String userId, BaseNoDataObserver observer) {
        netApi.getUnreadCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getVersion(BaseDataObserver<VersionBean> observer) {
        // Both arguments are fixed strings, so callers cannot vary them.
        netApi.getVersion("1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTopBanner(BaseListObserver<BannerBean> observer) {
        // typecode 1 is the home page's banner
        netApi.getBanner("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getCityList(String provinceId, BaseListObserver<CityBean> observer) {
        // Returns the cities under the given province id as a list.
        netApi.getCityList(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getHomeCalendarWeek(String userId, BaseListObserver<CalenderBean> observer) {
        // Loads the user's CalenderBean entries as a list.
        netApi.getHomeCalendarWeek(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getUser(String userId, BaseDataObserver<UserBean> observer) {
        netApi.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getHomeBaby(String timeAge, BaseDataObserver<BabyBean> observer) {
        // The only request here that takes its client from getCommentNetApi, looked up on each
        // call.
        NetClient.getInstance().getCommentNetApi()
                .getHomeBaby(timeAge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getStageList(String bookId, BaseListObserver<StageBean> observer) {
        // status 3: the babies of the handbook
        netApi.getStageList(bookId, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void delStage(Map<String, String> map, BaseDataObserver<String> observer) {
        // Deleting a stage goes through the stage update request, so the map must carry whatever
        // marks the stage as removed; the reply arrives as a string.
        netApi.updateStage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

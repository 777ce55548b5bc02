/*
 * Issues the friends detail network requests through NetApi, one method per contract operation,
 * each following the same RxJava chain. The request runs on the IO scheduler, and its result is
 * delivered to the caller's observer on the Android main thread. The model keeps no state beyond
 * the NetApi reference, and nothing is returned; success and failure reach the caller only through
 * the observer it passes in.
 */
package com.calladex.motherbook.ui.friends.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.detail.contract.IFriendsDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FriendsDetailModel extends BaseModel implements IFriendsDetailContract.Model {
    /**
     * Obtained once when the model is constructed and shared by every request method below.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getFriendsDetail(String friendsId,BaseDataObserver<FriendsBean> dataObserver) {
        netApi.getFirendsDetail(friendsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    @Override
    public void follow(String friendsId, String userId, BaseNoDataObserver noDataObserver) {
        netApi.followFriends(friendsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }

    @Override
    public void cancelFollow(String friendsId, String userId, BaseNoDataObserver noDataObserver) {
        netApi.cancelFollowFriends(friendsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }

    @Override
    public void replyFriends(Map<String, String> map, BaseNoDataObserver noDataObserver) {
        // The map goes to NetApi unchanged; its keys are whatever the caller builds.
        netApi.replyFriends(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }

    @Override
    public void delFriends(String friendsId, String userId, BaseNoDataObserver noDataObserver) {
        netApi.deleteFriends(friendsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }

    @Override
    public void delReply(String replyId, String userId, BaseNoDataObserver noDataObserver) {
        netApi.deleteReply(replyId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }
}

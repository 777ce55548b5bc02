/*
 * Sends the friends-list requests (fetch list, follow, cancel follow, reply) through the NetApi
 * obtained from NetClient and hands each result to the caller's observer. Every call runs its
 * request on RxJava's IO scheduler and delivers to the observer on the Android main thread, so
 * observer callbacks may update views directly.
 */
package com.calladex.motherbook.ui.friends.list.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.list.contract.IFriendsListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FriendsListModel extends BaseModel implements IFriendsListContract.Model {

    /**
     * Fetched once at construction and shared by all four requests.
     */
    private final NetApi netApi;

    public FriendsListModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getFriends(Map<String, String> params, BaseListObserver<FriendsBean> observer) {
        // subscribeOn keeps the network work off the main thread, and observeOn brings the
        // callbacks back to it before they reach the observer.
        netApi.getFriendsList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void follow(String friendsId, String userId, BaseNoDataObserver observer) {
        // Same threading as getFriends; the observer expects no payload, only success or failure.
        netApi.followFriends(friendsId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelFollow(String friendsId, String userId, BaseNoDataObserver observer) {
        netApi.cancelFollowFriends(friendsId, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void replyFriends(Map<String, String> params, BaseNoDataObserver observer) {
        // params go to the API exactly as the caller built them; no fields are added or checked
        // here.
        netApi.replyFriends(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

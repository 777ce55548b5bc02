/*
 * Fetches one page of friend posts from the network API for the given query parameters. The
 * request is subscribed on the IO scheduler and observed on the Android main thread, so the
 * supplied observer can touch views directly.
 */
package com.calladex.motherbook.ui.friends.person.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.person.contract.IFriendsPersonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FriendsPersonModel extends BaseModel implements IFriendsPersonContract.Model {

    @Override
    public void getFriends(Map<String, String> params, BaseListObserver<FriendsBean> baseListObserver) {
        // Every call starts a new independent request. Nothing here cancels or merges a request
        // that is still in flight.
        NetClient.getInstance().getNetApi().getFriendsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }
}

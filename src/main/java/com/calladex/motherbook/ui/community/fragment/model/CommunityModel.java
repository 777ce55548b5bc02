/*
 * Fetches the sort list for a type from the network API and hands the result to the caller's
 * observer, acting as the model side of the community contract.
 */
package com.calladex.motherbook.ui.community.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.community.fragment.contract.ICommunityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommunityModel extends BaseModel implements ICommunityContract.Model {

    @Override
    public void getSortList(String type, BaseListObserver<SortBean> baseObserver) {
        // The request runs on an IO thread while the observer is called on the Android main
        // thread, so its callbacks may update views directly.
        NetClient.getInstance().getNetApi().getSortList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}

/*
 * Sends the two network requests for height records, fetching one baby's list and deleting a
 * single record. It hands each result to the observer the caller passes in.
 */
package com.calladex.motherbook.ui.discover.height.list.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.height.list.contract.IHeightListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HeightListModel extends BaseModel implements IHeightListContract.Model {
    @Override
    public void getListInfo(String babyId, BaseListObserver<HeightBean> baseListObserver) {
        // The request runs on the IO scheduler and results arrive on the Android main thread, so
        // the observer's callbacks can update views directly.
        NetClient.getInstance().getNetApi()
                .getHeightList(babyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }

    @Override
    public void delHeight(String id, BaseNoDataObserver baseNoDataObserver) {
        // Uses the same threading as the list request. The observer gets a NoDataModel on success
        // rather than records.
        NetClient.getInstance().getNetApi()
                .delHeight(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }
}

/*
 * Sends a new height and weight record to the server using the form's string map. The request runs
 * on an IO thread, and the result is delivered to the observer on the main thread, where the
 * presenter's callbacks update views.
 */
package com.calladex.motherbook.ui.discover.height.add.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.discover.height.add.contract.IAddHeightContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddHeightModel extends BaseModel implements IAddHeightContract.Model {


    @Override
    public void addHeight(Map<String, String> map, BaseNoDataObserver baseNoDataObserver) {
        NetClient.getInstance().getNetApi()
                .addHeight(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseNoDataObserver);
    }
}

/*
 * Requests behind the due date screen: computing a due date from a period date, updating the user
 * with a field map, and reloading the user by id. Each request runs on the io scheduler and
 * reports on the main thread.
 */
package com.calladex.motherbook.ui.home.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.home.contract.IExpectedDateContract;
import com.calladex.motherbook.ui.user.bean.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The due date: computed on the recommend host from the last period's date, saved on the user.
 */
public class ExpectedDateModel extends BaseModel implements IExpectedDateContract.Model {

    @Override
    public void getCalcEdc(String periodDate, BaseDataObserver<String> observer) {
        // Goes through getCommentNetApi, while the two user requests use getNetApi.
        NetClient.getInstance().getCommentNetApi()
                .getCalcEdc(periodDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateUser(Map<String, String> map, BaseNoDataObserver observer) {
        // The API clients are looked up on each call instead of being kept in a field, and the map
        // is passed to updateUser unchanged.
        NetClient.getInstance().getNetApi()
                .updateUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getUser(String userId, BaseDataObserver<UserBean> observer) {
        NetClient.getInstance().getNetApi()
                .getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

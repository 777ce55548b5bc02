package com.calladex.motherbook.ui.personal.activity.model;

import com.dl.common.base.BaseDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.personal.activity.contract.IPersonalContract;
import com.calladex.motherbook.ui.personal.baby.model.AddBabyModel;
import com.calladex.motherbook.ui.user.bean.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The profile: upload and updateUser are the baby form's own requests, getUser reads the user.
 */
public class PersonalModel extends AddBabyModel implements IPersonalContract.Model {

    @Override
    public void getUser(String userId, BaseDataObserver<UserBean> observer) {
        NetClient.getInstance().getNetApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Fetches the family doctor signed to a user: the request from NetApi.getDoctorInfo is subscribed
 * on the io scheduler and observed on the Android main thread, so the given observer's callbacks
 * may touch views directly.
 */
package com.calladex.motherbook.ui.personal.fragment.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.personal.fragment.contract.IPersonalFragmentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalFragmentModel extends BaseModel implements IPersonalFragmentContract.Model {

    @Override
    public void getDoctor(String userId, BaseDataObserver<DoctorBean> observer) {
        NetClient.getInstance().getNetApi().getDoctorInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

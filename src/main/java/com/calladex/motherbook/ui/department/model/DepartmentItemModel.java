/*
 * Fetches the department list for an area and type through the shared NetClient API.
 */
package com.calladex.motherbook.ui.department.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;
import com.calladex.motherbook.ui.department.contract.IDepartmentItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DepartmentItemModel extends BaseModel implements IDepartmentItemContract.Model {

    @Override
    public void getDepartment(String areaId, String type, BaseListObserver<DepartmentBean> observer) {
        // The request runs on the RxJava io scheduler and results arrive on the Android main
        // thread, so the observer's callbacks can touch views directly. The caller supplies the
        // observer and receives every outcome through it.
        NetClient.getInstance().getNetApi().getDepartmentList(areaId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

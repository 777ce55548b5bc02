package com.calladex.motherbook.ui.message.system.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetApi;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.message.bean.MessageBean;
import com.calladex.motherbook.ui.message.system.contract.ISystemMessageContract;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMessageModel extends BaseModel implements ISystemMessageContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getSystemList(Map<String, String> paramMap, BaseListObserver<MessageBean> baseListObserver) {
        netApi.getMessageList(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }

    @Override
    public void readMessage(Map<String, String> paramMap, BaseNoDataObserver baseObserver) {
        netApi.readMessage(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void readAllMessage(String id, String type, BaseNoDataObserver baseObserver) {
        netApi.readAllMessage(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}

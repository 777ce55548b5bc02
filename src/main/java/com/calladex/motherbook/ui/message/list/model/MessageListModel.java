package com.calladex.motherbook.ui.message.list.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.ui.message.list.contract.IMessageListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageListModel extends BaseModel implements IMessageListContract.Model {

    @Override
    public void getUnreadCount(String userId, BaseNoDataObserver observer) {
        NetClient.getInstance().getNetApi().getUnreadCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

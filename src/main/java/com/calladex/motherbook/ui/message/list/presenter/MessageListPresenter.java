package com.calladex.motherbook.ui.message.list.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.calladex.motherbook.ui.message.list.contract.IMessageListContract;
import com.calladex.motherbook.ui.message.list.model.MessageListModel;

public class MessageListPresenter extends BasePresenter<IMessageListContract.View, IMessageListContract.Model> implements IMessageListContract.Presenter {

    @Override
    protected IMessageListContract.Model createModel() {
        return new MessageListModel();
    }

    @Override
    public void getUnreadCount(String userId) {
        // Silent request: a failure only leaves the counts hidden.
        mModel.getUnreadCount(userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.setUnreadCount(data.getCount(), data.getCount1());
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}

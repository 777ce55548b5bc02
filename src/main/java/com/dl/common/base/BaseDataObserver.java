package com.dl.common.base;

import com.dl.common.bean.BaseDataModel;

/**
 * Observer of a reply with one object; data may be null.
 */
public abstract class BaseDataObserver<T> extends ResponseObserver<BaseDataModel<T>> {

    public abstract void onSuccess(T data);

    @Override
    protected void onResult(BaseDataModel<T> model) {
        onSuccess(model.getData());
    }
}

package com.dl.common.base;

import com.dl.common.bean.NoDataModel;

/**
 * Observer of a reply without payload; onSuccess gets the whole reply.
 */
public abstract class BaseNoDataObserver extends ResponseObserver<NoDataModel> {

    public abstract void onSuccess(NoDataModel data);

    @Override
    protected void onResult(NoDataModel model) {
        onSuccess(model);
    }
}

package com.dl.common.base;

import com.dl.common.bean.BaseListModel2;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of a whole list (never null) and its count.
 */
public abstract class BaseListObserver2<T> extends ResponseObserver<BaseListModel2<T>> {

    public abstract void onSuccess(List<T> list, int total);

    @Override
    protected void onResult(BaseListModel2<T> model) {
        onSuccess(model.getData() == null ? new ArrayList<>() : model.getData(), model.getTotal());
    }
}

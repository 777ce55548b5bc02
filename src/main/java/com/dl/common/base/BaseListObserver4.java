package com.dl.common.base;

import com.dl.common.bean.BaseListModel4;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of one page (never null) and the number of that page.
 */
public abstract class BaseListObserver4<T> extends ResponseObserver<BaseListModel4<T>> {

    public abstract void onSuccess(List<T> list, int pageNum);

    @Override
    protected void onResult(BaseListModel4<T> model) {
        onSuccess(model.getData() == null ? new ArrayList<>() : model.getData(), model.getTotal());
    }
}

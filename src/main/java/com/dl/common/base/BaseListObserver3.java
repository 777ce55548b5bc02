package com.dl.common.base;

import com.dl.common.bean.BaseListModel3;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of one page object: onSuccess gets its items (never null) and the number of all items.
 */
public abstract class BaseListObserver3<T> extends ResponseObserver<BaseListModel3<T>> {

    public abstract void onSuccess(List<T> list, int total);

    @Override
    protected void onResult(BaseListModel3<T> model) {
        BaseListModel3.Page<T> page = model.getData();
        if (page == null || page.getContent() == null) {
            onSuccess(new ArrayList<>(), page == null ? 0 : page.getTotalElements());
        } else {
            onSuccess(page.getContent(), page.getTotalElements());
        }
    }
}

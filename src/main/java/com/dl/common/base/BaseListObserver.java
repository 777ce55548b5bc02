package com.dl.common.base;

import com.dl.common.bean.BaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of one page of a list: onSuccess gets the page (never null) and the number of all
 * items; onOtherValue gets the two plain values sent beside some lists.
 */
public abstract class BaseListObserver<T> extends ResponseObserver<BaseListModel<T>> {

    public abstract void onSuccess(List<T> list, int total);

    public void onOtherValue(String s, String other) {
    }

    @Override
    protected void onResult(BaseListModel<T> model) {
        onOtherValue(model.getNames(), model.getImageurl());
        onSuccess(model.getData() == null ? new ArrayList<>() : model.getData(), model.getTotal());
    }
}

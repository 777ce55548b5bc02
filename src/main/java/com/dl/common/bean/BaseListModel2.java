package com.dl.common.bean;

import java.util.List;

/**
 * A whole list under "data" and its count under "total" (the /web/ lists).
 */
public class BaseListModel2<T> extends ResponseModel {
    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.dl.common.bean;

/**
 * Reply with one object (or string) under "data".
 */
public class BaseDataModel<T> extends ResponseModel {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

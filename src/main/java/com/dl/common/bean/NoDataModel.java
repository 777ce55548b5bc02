package com.dl.common.bean;

/**
 * Reply without payload; the unread-message call also sends its two counts here.
 */
public class NoDataModel extends ResponseModel {
    private String count;
    private String count1;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }
}

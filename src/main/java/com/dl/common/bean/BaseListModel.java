package com.dl.common.bean;

/**
 * One page of a list under "data" and the number of all items under "total". Some lists also
 * send two plain values beside them (names and imageurl of the list's owner).
 */
public class BaseListModel<T> extends BaseListModel2<T> {
    private String names;
    private String imageurl;

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}

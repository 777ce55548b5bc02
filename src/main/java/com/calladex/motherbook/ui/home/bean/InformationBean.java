package com.calladex.motherbook.ui.home.bean;

/**
 * One item of the information news (信息动态): title, image, HTML contents and its date.
 */
public class InformationBean {

    private String title;
    private String imageurl;
    private String contents;
    private String gmt_create;

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getContents() {
        return contents;
    }

    public String getGmt_create() {
        return gmt_create;
    }
}

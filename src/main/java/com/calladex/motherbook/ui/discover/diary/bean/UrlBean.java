package com.calladex.motherbook.ui.discover.diary.bean;

/**
 * The address of one uploaded file.
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}

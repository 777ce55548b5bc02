package com.calladex.motherbook.ui.school.bean;

/**
 * One banner page: its image and what a tap opens (connect_type picks the screen, connectid is
 * the id or link handed to it).
 */
public class BannerBean {
    private int connect_type;
    private String connectid;
    private String title;
    private String imageurl;

    public int getConnect_type() {
        return connect_type;
    }

    public String getConnectid() {
        return connectid;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }
}

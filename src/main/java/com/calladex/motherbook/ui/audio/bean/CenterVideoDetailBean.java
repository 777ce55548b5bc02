package com.calladex.motherbook.ui.audio.bean;

/**
 * One course video of a center activity, as its detail screen plays it.
 */
public class CenterVideoDetailBean {
    private String id;
    private String title;
    private String imageurl;
    private String videourl;
    private String summury;
    private int playCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getSummury() {
        return summury;
    }

    public int getPlayCount() {
        return playCount;
    }
}

/*
 * One course video as a list shows it: id, title, cover image, play count and creation time, read
 * only through getters.
 */
package com.calladex.motherbook.ui.audio.bean;

/**
 * One course video of a center activity.
 */
public class CenterVideoBean {
    private String id;
    private String title;
    private String imageurl;
    /**
     * An int count; the detail screen passes a course's count through TimeUtil.formatPlayCount
     * before showing it.
     */
    private int playCount;
    private String gmtCreate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
}

/*
 * One row of the activity center list, filled field by field and read only through getters.
 */
package com.calladex.motherbook.ui.audio.bean;

/**
 * One row of the activity center list; contacttype tells what contents holds.
 */
public class CenterListBean {
    /**
     * id is an int here, while the center detail and video beans keep their ids as strings.
     */
    private int id;
    private String title;
    private String imageurl;
    private String contacttype;
    private String contents;
    /**
     * gmtCreate and gmtModified stay the raw strings received; nothing here parses them into
     * times.
     */
    private String gmtCreate;
    private String gmtModified;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getContacttype() {
        return contacttype;
    }

    public String getContents() {
        return contents;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }
}

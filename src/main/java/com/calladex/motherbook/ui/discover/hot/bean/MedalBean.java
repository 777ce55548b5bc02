/*
 * One achievement as parsed from a response, read-only, with one image for the won state and one
 * for the state not yet won.
 */
package com.calladex.motherbook.ui.discover.hot.bean;

/**
 * A certificate (type 2) or medal (type 1); isFinished 0 while it is not won.
 */
public class MedalBean {

    private String name;
    private int type;
    private int isFinished;
    private String gotImage;
    private String lostImage;
    private String information;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getGotImage() {
        return gotImage;
    }

    public String getLostImage() {
        return lostImage;
    }

    public String getInformation() {
        return information;
    }
}

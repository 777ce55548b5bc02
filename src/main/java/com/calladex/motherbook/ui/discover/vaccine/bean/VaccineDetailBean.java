/*
 * Holds the text of one vaccine's description in five strings, each read through its own getter.
 * The class itself never assigns a field, so each getter returns null until something outside
 * fills the values.
 */
package com.calladex.motherbook.ui.discover.vaccine.bean;

/**
 * The description of one vaccine.
 */
public class VaccineDetailBean {

    private String title;
    private String introduce;
    private String objecttime;
    private String programs;
    private String contents;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getObjecttime() {
        return objecttime;
    }

    public String getPrograms() {
        return programs;
    }

    public String getContents() {
        return contents;
    }
}

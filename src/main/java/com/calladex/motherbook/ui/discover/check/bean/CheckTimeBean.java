/*
 * A prenatal check parsed from a response. Only is_selected has a setter; every other field is
 * read-only after parsing. It is Serializable, so a whole check can be written with Java
 * serialization.
 */
package com.calladex.motherbook.ui.discover.check.bean;

import java.io.Serializable;

/**
 * One prenatal check of the schedule. is_selected is 0 while the check is not done.
 */
public class CheckTimeBean implements Serializable {

    private int id;
    private int week;
    private String point;
    private String checkTime;
    private String description;
    private String project;
    private String referenceitems;
    private String note;
    /**
     * The only value changed after parsing, so marking a check done updates this object in place.
     */
    private int is_selected;

    public int getId() {
        return id;
    }

    public int getWeek() {
        return week;
    }

    public String getPoint() {
        return point;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getDescription() {
        return description;
    }

    public String getProject() {
        return project;
    }

    public String getReferenceitems() {
        return referenceitems;
    }

    public String getNote() {
        return note;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}

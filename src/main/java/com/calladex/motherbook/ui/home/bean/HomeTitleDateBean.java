/*
 * Mutable holder for one day cell: a week label, the date text, the day's Date, and flags for
 * today and for a calendar entry, all filled through setters.
 */
package com.calladex.motherbook.ui.home.bean;

import java.util.Date;

/**
 * One day of the home page's week strip; flag marks a day with a calendar entry.
 */
public class HomeTitleDateBean {

    private String week;
    private String data;
    private boolean today;
    private boolean flag;
    /**
     * The day as a Date, held beside the week and data display strings.
     */
    private Date time;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}

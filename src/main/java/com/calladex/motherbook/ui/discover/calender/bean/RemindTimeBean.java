package com.calladex.motherbook.ui.discover.calender.bean;

/**
 * One reminder of a medication plan: the day of the plan and the time HH:mm.
 */
public class RemindTimeBean {

    private int day;
    private String time;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

package com.calladex.motherbook.ui.school.bean;

/**
 * One bookable schedule of a course video; times are "yyyy-MM-dd HH:mm:ss".
 */
public class ScheduleBean {
    private int videoScheduleId;
    private String startTime;
    private String endTime;

    public int getVideoScheduleId() {
        return videoScheduleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

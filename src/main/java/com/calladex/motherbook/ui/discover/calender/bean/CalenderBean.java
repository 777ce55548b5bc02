package com.calladex.motherbook.ui.discover.calender.bean;

/**
 * One day of the cycle calendar. gmt_calendar is yyyy-MM-dd; statu (period) and sameroom are
 * "0" or "1"; temperature is text such as "36.50".
 */
public class CalenderBean {

    private String gmt_calendar;
    private String statu;
    private String sameroom;
    private String temperature;
    private String remark;

    public String getGmt_calendar() {
        return gmt_calendar;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getSameroom() {
        return sameroom;
    }

    public void setSameroom(String sameroom) {
        this.sameroom = sameroom;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

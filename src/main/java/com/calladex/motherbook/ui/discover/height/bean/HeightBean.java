package com.calladex.motherbook.ui.discover.height.bean;

/**
 * One height and weight record of a baby; recordDate is yyyy-MM-dd.
 */
public class HeightBean {

    private String bmiStandardRecordId;
    private float height;
    private float bodyWeight;
    private String recordDate;

    public String getBmiStandardRecordId() {
        return bmiStandardRecordId;
    }

    public float getHeight() {
        return height;
    }

    public float getBodyWeight() {
        return bodyWeight;
    }

    public String getRecordDate() {
        return recordDate;
    }
}

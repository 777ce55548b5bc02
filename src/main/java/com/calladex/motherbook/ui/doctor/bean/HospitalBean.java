package com.calladex.motherbook.ui.doctor.bean;

/**
 * One hospital. lat and lan are its latitude and longitude as text; distance is in metres from
 * the user (0 when unknown); title is an optional tag such as its grade.
 */
public class HospitalBean {
    private int hospitalId;
    private String hospitalName;
    private String address;
    private String hospitalPhone;
    private String title;
    private int distance;
    private String lat;
    private String lan;

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public String getTitle() {
        return title;
    }

    public int getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLan() {
        return lan;
    }
}

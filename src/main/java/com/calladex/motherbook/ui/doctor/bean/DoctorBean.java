package com.calladex.motherbook.ui.doctor.bean;

import java.io.Serializable;

/**
 * A doctor, and for a signing the state of it: aggree "0" pending, "1" signed. Serializable so it
 * can travel as the "doctor" extra.
 */
public class DoctorBean implements Serializable {
    private String doctorId;
    private String realName;
    private String aggree;
    private String hospitalName;
    private String provinceName;
    private String cityName;
    private String areaName;

    public String getDoctorId() {
        return doctorId;
    }

    public String getRealName() {
        return realName;
    }

    public String getAggree() {
        return aggree;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }
}

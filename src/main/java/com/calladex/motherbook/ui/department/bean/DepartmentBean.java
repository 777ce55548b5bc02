package com.calladex.motherbook.ui.department.bean;

/**
 * One service institution. dimension is its latitude and longitude its longitude, both as text.
 */
public class DepartmentBean {
    private String name;
    private String address;
    private String tel;
    private String dimension;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getDimension() {
        return dimension;
    }

    public String getLongitude() {
        return longitude;
    }
}

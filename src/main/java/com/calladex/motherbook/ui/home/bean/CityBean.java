package com.calladex.motherbook.ui.home.bean;

/**
 * A city or area with its id and the id of the region it lies in.
 */
public class CityBean {

    private String id;
    private String name;
    private String pid;

    public CityBean(String id, String name, String pid) {
        this.id = id;
        this.name = name;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one regulation entry as plain fields with getters and setters and no logic, and
 * RegulationsAdapter reads title, imageurl and gmt_create. newsMangerType, newsManagerList and
 * cityId are typed Object, so they accept any value and callers must cast what they read.
 */
package com.calladex.motherbook.ui.home.bean;

public class RegulationsBean {


    /**
     * Shown unchanged in the adapter's count slot, so its stored text is exactly what appears on
     * screen.
     */
    private String gmt_create;
    /**
     * getSummury and setSummury keep this same spelling.
     */
    private String summury;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int id;
    private String title;
    private String imageurl;
    /**
     * The Object type fixes no shape for this value here.
     */
    private Object newsMangerType;
    private String is_delete;
    private String models;
    private String weburl;
    private String gmt_modified;
    private String contents;
    /**
     * Flags such as isshow and is_delete are strings, not booleans, so checks on them compare
     * text.
     */
    private String isshow;
    private String typeid;
    private String gotype;
    private String typename;
    private Object newsManagerList;
    private Object cityId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getNewsManagerList() {
        return newsManagerList;
    }

    public void setNewsManagerList(Object newsManagerList) {
        this.newsManagerList = newsManagerList;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getGotype() {
        return gotype;
    }

    public void setGotype(String gotype) {
        this.gotype = gotype;
    }

    /**
     * Returns whatever object was stored, or null when never set.
     */
    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getSummury() {
        return summury;
    }

    public void setSummury(String summury) {
        this.summury = summury;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Callers need an instanceof check or a cast before using the returned object.
     */
    public Object getNewsMangerType() {
        return newsMangerType;
    }

    public void setNewsMangerType(Object newsMangerType) {
        this.newsMangerType = newsMangerType;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

}

/*
 * One food post as a list row shows it. Most fields are read-only, while imgs, visitoriszan,
 * zancount and zanimagelist have setters, so a row can change in place after it is received
 * without refetching the list.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.util.List;

/**
 * One food post of a list.
 */
public class FoodListBean {
    private int id;
    private int userid;
    private String names;
    private String imageurl;
    private String gmtCreate;
    private String summury;
    /**
     * The raw string form; imgs below is the list form, and nothing in this bean derives one from
     * the other.
     */
    private String imageurllist;
    /**
     * Filled through setImgs by whoever prepares the row; nothing here keeps it in step with
     * imageurllist.
     */
    private List<String> imgs;
    private int commentcount;
    private int isphysiciancomment;
    /**
     * visitoriszan, zancount and zanimagelist are set apart from each other, so code changing one
     * after a like must update the other two itself.
     */
    private int visitoriszan;
    private int zancount;
    /**
     * Entries are FoodDetailBean.ZanimageurllistBean, the same type the detail bean nests.
     */
    private List<FoodDetailBean.ZanimageurllistBean> zanimagelist;

    public int getId() {
        return id;
    }

    public int getUserid() {
        return userid;
    }

    public String getNames() {
        return names;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getSummury() {
        return summury;
    }

    public String getImageurllist() {
        return imageurllist;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getIsphysiciancomment() {
        return isphysiciancomment;
    }

    public int getVisitoriszan() {
        return visitoriszan;
    }

    public void setVisitoriszan(int visitoriszan) {
        this.visitoriszan = visitoriszan;
    }

    public int getZancount() {
        return zancount;
    }

    public void setZancount(int zancount) {
        this.zancount = zancount;
    }

    public List<FoodDetailBean.ZanimageurllistBean> getZanimagelist() {
        return zanimagelist;
    }

    public void setZanimagelist(List<FoodDetailBean.ZanimageurllistBean> zanimagelist) {
        this.zanimagelist = zanimagelist;
    }
}

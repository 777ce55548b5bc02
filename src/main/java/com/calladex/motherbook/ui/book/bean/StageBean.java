package com.calladex.motherbook.ui.book.bean;

import java.io.Serializable;

/**
 * Serializable record of one stage row, holding 17 fields that are all strings, including dates,
 * counts and flags. The class only stores and returns values and does not parse or check any of
 * them. StageAdapter reads babyname and babybirthday from it, and builds an empty instance for its
 * add-baby row.
 */
public class StageBean implements Serializable {
    /**
     * As with every field here, there is no default value, so an instance created with new
     * StageBean() holds null until a setter runs.
     */
    private String id;
    private String manualid;
    private String basemanualstatus;
    private String iscompletion;
    private String periodcounts;
    private String perioddate;
    private String expectedbirthdate;
    /**
     * StageAdapter shows this value directly as the baby name text.
     */
    private String babyname;
    /**
     * StageAdapter converts a non-empty value from the pattern yyyy-MM-dd HH:mm:ss to yyyy.MM.dd,
     * and shows both null and "" as blank text.
     */
    private String babybirthday;
    /**
     * The spelling babaysex is shared by the field, its getter, its setter and the toString key,
     * so a rename must change all four; babayweight is the same.
     */
    private String babaysex;
    private String babyheight;
    private String babayweight;
    private String babyheadlength;
    private String createtime;
    private String updatetime;
    private String isdelete;
    private String avatar;

    /**
     * Accessors do no checks, so null or any text passes straight through.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManualid() {
        return manualid;
    }

    public void setManualid(String manualid) {
        this.manualid = manualid;
    }

    public String getBasemanualstatus() {
        return basemanualstatus;
    }

    public void setBasemanualstatus(String basemanualstatus) {
        this.basemanualstatus = basemanualstatus;
    }

    public String getIscompletion() {
        return iscompletion;
    }

    public void setIscompletion(String iscompletion) {
        this.iscompletion = iscompletion;
    }

    public String getPeriodcounts() {
        return periodcounts;
    }

    public void setPeriodcounts(String periodcounts) {
        this.periodcounts = periodcounts;
    }

    public String getPerioddate() {
        return perioddate;
    }

    public void setPerioddate(String perioddate) {
        this.perioddate = perioddate;
    }

    public String getExpectedbirthdate() {
        return expectedbirthdate;
    }

    public void setExpectedbirthdate(String expectedbirthdate) {
        this.expectedbirthdate = expectedbirthdate;
    }

    public String getBabyname() {
        return babyname;
    }

    public void setBabyname(String babyname) {
        this.babyname = babyname;
    }

    public String getBabybirthday() {
        return babybirthday;
    }

    /**
     * No format is enforced here; the pattern StageAdapter expects applies only at display time.
     */
    public void setBabybirthday(String babybirthday) {
        this.babybirthday = babybirthday;
    }

    public String getBabaysex() {
        return babaysex;
    }

    public void setBabaysex(String babaysex) {
        this.babaysex = babaysex;
    }

    public String getBabyheight() {
        return babyheight;
    }

    public void setBabyheight(String babyheight) {
        this.babyheight = babyheight;
    }

    public String getBabayweight() {
        return babayweight;
    }

    public void setBabayweight(String babayweight) {
        this.babayweight = babayweight;
    }

    public String getBabyheadlength() {
        return babyheadlength;
    }

    public void setBabyheadlength(String babyheadlength) {
        this.babyheadlength = babyheadlength;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    @Override
    public String toString() {
        // Each value appears in single quotes, so a null field prints as 'null' and cannot be told
        // apart from the literal text "null".
        return "StageBean{" +
                "id='" + id + '\'' +
                ", manualid='" + manualid + '\'' +
                ", basemanualstatus='" + basemanualstatus + '\'' +
                ", iscompletion='" + iscompletion + '\'' +
                ", periodcounts='" + periodcounts + '\'' +
                ", perioddate='" + perioddate + '\'' +
                ", expectedbirthdate='" + expectedbirthdate + '\'' +
                ", babyname='" + babyname + '\'' +
                ", babybirthday='" + babybirthday + '\'' +
                ", babaysex='" + babaysex + '\'' +
                ", babyheight='" + babyheight + '\'' +
                ", babayweight='" + babayweight + '\'' +
                ", babyheadlength='" + babyheadlength + '\'' +
                ", createtime='" + createtime + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", isdelete='" + isdelete + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}

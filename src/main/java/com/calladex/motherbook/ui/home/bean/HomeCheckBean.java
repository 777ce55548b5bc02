/*
 * Holds one child's profile data: sex, name, built-in avatar, age, uploaded image URL, period and
 * a StageBean. Values come from one of four constructors or from the setters.
 */
package com.calladex.motherbook.ui.home.bean;

import com.calladex.motherbook.ui.book.bean.StageBean;

public class HomeCheckBean {


    /**
     * Constructors without a sex parameter leave it at the char default, code point zero.
     */
    private char sex;           /*性别*/
    private String name;        /*宝宝姓名*/
    private int localImg;       /*系统头像*/
    private String age;         /*年龄*/
    private String imgUrl;      /*用户上传图片*/
    private String moment;      /*时期*/

    private StageBean stageBean;


    public HomeCheckBean() {
    }
    /**
     * Leaves sex at code point zero and moment and stageBean null.
     */
    public HomeCheckBean(String name, int localImg, String imgUrl, String age) {
        this.name = name;
        this.localImg = localImg;
        this.imgUrl = imgUrl;
        this.age = age;
    }

    /**
     * Sets sex as well, but still leaves moment and stageBean null.
     */
    public HomeCheckBean(String name, int localImg, String imgUrl, String age, char sex) {
        this.name = name;
        this.localImg = localImg;
        this.imgUrl = imgUrl;
        this.age = age;
        this.sex = sex;
    }

    /**
     * The only constructor that sets all seven fields.
     */
    public HomeCheckBean(String name, int localImg, String imgUrl, String age, char sex, String moment,StageBean stageBean) {
        this.name = name;
        this.localImg = localImg;
        this.imgUrl = imgUrl;
        this.age = age;
        this.sex = sex;
        this.moment = moment;
        this.stageBean = stageBean;
    }

    public String getMoment() {
        return moment;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    /**
     * Null unless set by the seven-argument constructor or setStageBean.
     */
    public StageBean getStageBean() {
        return stageBean;
    }

    public void setStageBean(StageBean stageBean) {
        this.stageBean = stageBean;
    }

    public char getSex() {
        return sex;
    }

    public void setSex(char sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}

/*
 * Holds one video entry as plain fields with getters and setters and no logic of its own. It
 * implements Serializable so SchoolFragment can put a whole instance into an Intent extra for
 * VideoActivity, and SchoolPresenter hands lists of it to the view after a video request.
 */
package com.calladex.motherbook.ui.school.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private int id;
    private String type;
    private String title;
    private String introduce;
    private String videoData;
    private int delFlag;
    private String createTime;
    private String updateTime;
    private int isAnswer;

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    /**
     * Declared after its accessors, which Java allows; it stays 0 until setIsSignUp is called.
     */
    private int isSignUp;
    private int scheduleNum;
    private int  questionnaireNum;
    private String maxEndTime;
    private String minStartTime;



    /**
     * The accessors for field id are named getVideoId and setVideoId, so bean-style property names
     * differ from the field name.
     */
    public int getVideoId() {
        return id;
    }

    public void setVideoId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVideoData() {
        return videoData;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns the String field with a declared type of Object, so a caller needs a cast or
     * toString to treat it as text; getUpdateTime below does the same.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getScheduleNum() {
        return scheduleNum;
    }

    public void setScheduleNum(int scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public int getQuestionnaireNum() {
        return questionnaireNum;
    }

    public void setQuestionnaireNum(int questionnaireNum) {
        this.questionnaireNum = questionnaireNum;
    }

    public String getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(String maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    public String getMinStartTime() {
        return minStartTime;
    }

    public void setMinStartTime(String minStartTime) {
        this.minStartTime = minStartTime;
    }
}

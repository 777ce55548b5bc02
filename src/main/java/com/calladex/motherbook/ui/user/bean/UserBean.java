/*
 * Holds the logged-in user's fields as the server sends them and as the app stores them. Only the
 * baby and handbook fields have setters, so only those can change after the object is built; the
 * rest are read as received.
 */
package com.calladex.motherbook.ui.user.bean;

/**
 * The logged-in user as the server sends it and the app stores it (UserInfoUtils): account,
 * profile, the handbook (basemanualid) with its current stage, and the chosen baby.
 */
public class UserBean {

    private String userId;
    private String tel;
    private String token;
    private String userName;
    /**
     * May be empty; the mine tab then shows userName instead.
     */
    private String nickName;
    private String imageUrl;
    private String cardid;
    /**
     * Defaults to 0 when never set.
     */
    private float weight;
    /**
     * The mine tab reads an empty value as no due date and picks its stage tag from this field.
     */
    private String edcTime;
    private String babyName;
    private String babyBirthday;
    private String baseManualStatus;
    private String basemanualid;
    private String basemanualstatusId;
    /**
     * The signed doctor's id as it comes with the user; the mine tab asks the server for the
     * doctor instead of reading this.
     */
    private String doctorId;

    public String getUserId() {
        return userId;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCardid() {
        return cardid;
    }

    public float getWeight() {
        return weight;
    }

    public String getEdcTime() {
        return edcTime;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public String getBaseManualStatus() {
        return baseManualStatus;
    }

    public void setBaseManualStatus(String baseManualStatus) {
        this.baseManualStatus = baseManualStatus;
    }

    public String getBasemanualid() {
        return basemanualid;
    }

    public void setBasemanualid(String basemanualid) {
        this.basemanualid = basemanualid;
    }

    public String getBasemanualstatusId() {
        return basemanualstatusId;
    }

    public void setBasemanualstatusId(String basemanualstatusId) {
        this.basemanualstatusId = basemanualstatusId;
    }

    public String getDoctorId() {
        return doctorId;
    }
}

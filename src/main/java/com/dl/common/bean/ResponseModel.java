package com.dl.common.bean;

/**
 * The status part that every reply of the server carries: code "10000" is success, msg is the
 * text shown to the user otherwise.
 */
public class ResponseModel {
    public static final String SUCCESS = "10000";

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

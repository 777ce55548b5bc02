package com.calladex.motherbook.wxapi;

/**
 * WeChat's answer to the token request; errcode is 0 when it succeeded.
 */
public class WxToken {

    private String access_token;
    private String openid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}

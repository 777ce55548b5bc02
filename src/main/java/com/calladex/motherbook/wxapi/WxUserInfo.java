package com.calladex.motherbook.wxapi;

/**
 * The WeChat user's profile: nickname and head image.
 */
public class WxUserInfo {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

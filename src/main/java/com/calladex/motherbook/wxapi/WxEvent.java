package com.calladex.motherbook.wxapi;

/**
 * Posted on EventBus when WeChat answers a request of the app: type is the request's kind
 * (1 = login, see ConstantsAPI) and code the login's code.
 */
public class WxEvent {

    private int type;
    private String code;

    public WxEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}

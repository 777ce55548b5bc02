package com.dl.common.bean;

/**
 * EventBus event: a request name and an optional value.
 */
public class MsgEvent {
    private String request;
    private Object data;

    public MsgEvent(String request) {
        this.request = request;
    }

    public MsgEvent(String request, Object data) {
        this.request = request;
        this.data = data;
    }

    public String getRequest() {
        return request;
    }

    public Object getData() {
        return data;
    }
}

package com.calladex.motherbook.service;

/**
 * A pass-through push message (JSON payload): the notification's title and text, and its kind.
 */
public class PushMessage {

    private String title;
    private String content;
    private String notifyType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNotifyType() {
        return notifyType;
    }
}

package com.calladex.motherbook.ui.message.bean;

/**
 * One message of the user. unread is "1" once the message is read; commentId is set on comment
 * messages (type "2") and opens that comment.
 */
public class MessageBean {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String unread;
    private String commentId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getCommentId() {
        return commentId;
    }
}

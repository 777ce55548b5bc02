/*
 * Read-only author record; being Serializable lets it ride inside a serialized post or comment.
 * edcTime stays as the server's text, with no parsing here.
 */
package com.calladex.motherbook.ui.community.bean;

import java.io.Serializable;

/**
 * The author of a post or comment.
 */
public class CommunityUserBean implements Serializable {
    private String userId;
    private String nickName;
    private String imageUrl;
    private String edcTime;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEdcTime() {
        return edcTime;
    }
}

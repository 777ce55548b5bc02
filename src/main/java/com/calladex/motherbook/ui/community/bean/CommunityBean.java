/*
 * Plain holder for one post as read from the server, with the author nested as a CommunityUserBean
 * and the pictures as a list of strings. Both nested types are Serializable, so a whole post can
 * go into an Intent extra or Bundle.
 */
package com.calladex.motherbook.ui.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One community post.
 */
public class CommunityBean implements Serializable {
    private String communityId;
    private String content;
    private String createdDate;
    private List<String> picture;
    private CommunityUserBean user;
    private int likeNum;
    private int commentsNum;
    private boolean praiseStatus;
    private boolean attentionStatus;
    private boolean favoriteStatus;

    public String getCommunityId() {
        return communityId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<String> getPicture() {
        return picture;
    }

    public CommunityUserBean getUser() {
        return user;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * likeNum and the three status flags are the only fields with setters, so a screen can bring a
     * held post in line after a like, follow or favourite reply without reloading it.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public boolean isPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(boolean praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }
}

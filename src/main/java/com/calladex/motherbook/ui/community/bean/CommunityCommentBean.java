/*
 * Holder for a comment with its author, the user it answers and the post it belongs to. All three
 * nested types are Serializable, so the comment can be passed whole between screens.
 */
package com.calladex.motherbook.ui.community.bean;

import java.io.Serializable;

/**
 * A comment on a post; floorId is empty for a floor and names the floor for a reply in it.
 */
public class CommunityCommentBean implements Serializable {
    private String commentId;
    private String communityId;
    private String floorId;
    private String content;
    private String createdDate;
    /**
     * The count is taken as the server sends it; it is not derived from any list here.
     */
    private int replyNum;
    private boolean delete;
    private CommunityUserBean user;
    private CommunityUserBean replyToUserTo;
    private CommunityBean community;

    public String getCommentId() {
        return commentId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * delete is the only field with a setter, so a held comment can be marked deleted in place.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public CommunityUserBean getUser() {
        return user;
    }

    public CommunityUserBean getReplyToUserTo() {
        return replyToUserTo;
    }

    public CommunityBean getCommunity() {
        return community;
    }
}

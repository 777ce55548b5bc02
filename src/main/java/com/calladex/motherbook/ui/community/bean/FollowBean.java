package com.calladex.motherbook.ui.community.bean;

/**
 * A follow: the new status after a toggle, and in the list the followed user.
 */
public class FollowBean {
    private String identityId;
    private boolean attentionStatus;
    private CommunityUserBean attentionUser;

    public String getIdentityId() {
        return identityId;
    }

    public boolean getAttentionStatus() {
        return attentionStatus;
    }

    public CommunityUserBean getAttentionUser() {
        return attentionUser;
    }
}

package com.calladex.motherbook.ui.community.bean;

/**
 * The new like status of a post.
 */
public class LikeBean {
    private boolean praiseStatus;

    public boolean isPraiseStatus() {
        return praiseStatus;
    }
}

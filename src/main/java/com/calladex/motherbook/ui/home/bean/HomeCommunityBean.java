/*
 * Response model for the home community block: a list of posts, each with its id, author, text,
 * picture strings, creation time, like and comment counts, and three per-viewer flags. Apart from
 * favoriteStatus, the fields have only getters, so their values come from parsing the response.
 */
package com.calladex.motherbook.ui.home.bean;

import java.util.List;

/**
 * The home page's community block: the newest posts with the viewer's like and follow states.
 */
public class HomeCommunityBean {

    /**
     * Never assigned in this class, so it stays null unless response parsing sets it.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String communityId;
        private UserBean user;
        private String content;
        private List<String> picture;
        private String createdDate;
        /**
         * Counts as the server sent them; nothing here updates them when the viewer likes or
         * comments.
         */
        private int likeNum;
        private int commentsNum;
        private boolean praiseStatus;
        private boolean attentionStatus;
        private boolean favoriteStatus;

        public String getCommunityId() {
            return communityId;
        }

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getCommentsNum() {
            return commentsNum;
        }

        public boolean isPraiseStatus() {
            return praiseStatus;
        }

        public boolean isAttentionStatus() {
            return attentionStatus;
        }

        /**
         * The only setter in this class, so the favorite state is the one field that can change
         * after parsing.
         */
        public void setFavoriteStatus(boolean favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }

        /**
         * The post's author.
         */
        public static class UserBean {

            private String userId;
            private String imageUrl;
            private String nickName;

            public String getUserId() {
                return userId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}

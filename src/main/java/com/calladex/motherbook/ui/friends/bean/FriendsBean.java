/*
 * Holds one post as strings and a follow flag, plus three lists: image strings, replies
 * (DetaillistBean) and likes (ZanlistBean). Most fields can only be read, but follow and the three
 * lists have setters, so a post can be changed in place without rebuilding it. Setters store the
 * list they are given and getters return the stored list, so an edit through either reference
 * changes the bean.
 */
package com.calladex.motherbook.ui.friends.bean;

import java.util.List;

/**
 * One friends-circle post with its replies and likes.
 */
public class FriendsBean {
    private String id;
    private String userid;
    private String names;
    private String imageurl;
    private String contents;
    private String imageurl1;
    private String gmt_create;
    private String is_check;
    /**
     * The only field of the post that a setter changes besides the lists; setFollow overwrites it
     * in place, so every holder of this bean sees the change.
     */
    private boolean follow;
    private List<String> imgs;
    private List<DetaillistBean> detaillist;
    private List<ZanlistBean> zanlist;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getNames() {
        return names;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getContents() {
        return contents;
    }

    public String getImageurl1() {
        return imageurl1;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getIs_check() {
        return is_check;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Null until set; code that adds a reply through this list must check for null first, because
     * the class creates no list.
     */
    public List<DetaillistBean> getDetaillist() {
        return detaillist;
    }

    /**
     * Replaces the whole list reference rather than merging, so entries held only in the old list
     * are lost from the bean.
     */
    public void setDetaillist(List<DetaillistBean> detaillist) {
        this.detaillist = detaillist;
    }

    public List<ZanlistBean> getZanlist() {
        return zanlist;
    }

    public void setZanlist(List<ZanlistBean> zanlist) {
        this.zanlist = zanlist;
    }

    /**
     * One reply, readable only through getters, since it has no setters; replytype, replyuserid
     * and replyusername are raw strings that the class does not check against each other.
     */
    public static class DetaillistBean {
        private String detailid;
        private String detailuserid;
        private String detailusername;
        private String detailuserimageurl;
        private String contents;
        private String detailreturntime;
        private String replytype;
        private String replyuserid;
        private String replyusername;

        public String getDetailid() {
            return detailid;
        }

        public String getDetailuserid() {
            return detailuserid;
        }

        public String getDetailusername() {
            return detailusername;
        }

        public String getDetailuserimageurl() {
            return detailuserimageurl;
        }

        public String getContents() {
            return contents;
        }

        public String getDetailreturntime() {
            return detailreturntime;
        }

        public String getReplytype() {
            return replytype;
        }

        public String getReplyuserid() {
            return replyuserid;
        }

        public String getReplyusername() {
            return replyusername;
        }
    }

    /**
     * One like entry; unlike DetaillistBean it has setters for its id and name, so an entry can be
     * filled in code as well as read.
     */
    public static class ZanlistBean {
        private String zanuserid;
        private String zannames;
        private String zanimageurl;

        public String getZanuserid() {
            return zanuserid;
        }

        public void setZanuserid(String zanuserid) {
            this.zanuserid = zanuserid;
        }

        public String getZannames() {
            return zannames;
        }

        public void setZannames(String zannames) {
            this.zannames = zannames;
        }

        public void setZanimageurl(String zanimageurl) {
            this.zanimageurl = zanimageurl;
        }
    }
}

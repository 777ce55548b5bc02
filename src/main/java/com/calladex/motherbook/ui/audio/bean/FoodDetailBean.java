/*
 * Holds one food post as its detail screen needs it: the post's own text and images, the int flags
 * iszan and isphysiciancomment, the physician's review in PhysiciancommentBean and the comments as
 * CommentlistBean rows. ZanimageurllistBean is the one nested type with a constructor, and
 * FoodListBean keeps its liker list as a list of it, so code outside a response can build those
 * entries.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.util.List;

/**
 * One food post with its physician review, comments and likers.
 */
public class FoodDetailBean {
    private String imageurl;
    private String names;
    private String gmtCreate;
    private String summury;
    /**
     * A single string; nothing in this bean splits it into separate images.
     */
    private String imageurllist;
    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    private String percentage;
    private int commentcount;
    /**
     * iszan and isphysiciancomment are ints rather than booleans, so readers compare them against
     * numbers.
     */
    private int iszan;
    private int isphysiciancomment;
    /**
     * Nothing here ties this object to isphysiciancomment, so it can be null whatever that flag
     * holds.
     */
    private PhysiciancommentBean physiciancomment;
    /**
     * Rows of the comment thread; commentcount is a separate int and is not derived from this
     * list's size.
     */
    private List<CommentlistBean> commentlist;

    public String getImageurl() {
        return imageurl;
    }

    public String getNames() {
        return names;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getSummury() {
        return summury;
    }

    public String getImageurllist() {
        return imageurllist;
    }

    public String getPercentage() {
        return percentage;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getIszan() {
        return iszan;
    }

    public int getIsphysiciancomment() {
        return isphysiciancomment;
    }

    public PhysiciancommentBean getPhysiciancomment() {
        return physiciancomment;
    }

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    /**
     * One comment row: its id and int type, the text in remark, the creation time, the commenter's
     * id, name and avatar, and the addressee as touserid and tousername.
     */
    public static class CommentlistBean {
        private int id;
        private int type;
        private String remark;
        private String gmtCreate;
        private String commentuserid;
        private String commentusername;
        private String commentuserimageurl;
        /**
         * touserid and tousername name the user this comment answers; nothing here requires them
         * to be set.
         */
        private String touserid;
        private String tousername;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getCommentuserid() {
            return commentuserid;
        }

        public String getCommentusername() {
            return commentusername;
        }

        public String getCommentuserimageurl() {
            return commentuserimageurl;
        }

        public String getTouserid() {
            return touserid;
        }

        public String getTousername() {
            return tousername;
        }
    }

    /**
     * The physician's review of the post. Every value is a string, including star and the nutrient
     * figures power, carbohydrate, fat and protein.
     */
    public static class PhysiciancommentBean {
        private String imageurl;
        private String star;
        private String zhcomment;
        private String comment;
        private String power;
        private String carbohydrate;
        private String fat;
        private String protein;
        /**
         * Five conclusions are separate fields rather than a list, so code showing them reads each
         * getter in turn.
         */
        private String conclusion1;
        private String conclusion2;
        private String conclusion3;
        private String conclusion4;
        private String conclusion5;

        public String getImageurl() {
            return imageurl;
        }

        public String getStar() {
            return star;
        }

        public String getZhcomment() {
            return zhcomment;
        }

        public String getComment() {
            return comment;
        }

        public String getPower() {
            return power;
        }

        public String getCarbohydrate() {
            return carbohydrate;
        }

        public String getFat() {
            return fat;
        }

        public String getProtein() {
            return protein;
        }

        public String getConclusion1() {
            return conclusion1;
        }

        public String getConclusion2() {
            return conclusion2;
        }

        public String getConclusion3() {
            return conclusion3;
        }

        public String getConclusion4() {
            return conclusion4;
        }

        public String getConclusion5() {
            return conclusion5;
        }
    }

    /**
     * One liker of a post: the liker's id and avatar URL, both fixed when the object is built.
     */
    public static class ZanimageurllistBean {
        private String zanuserid;
        private String zanimageurl;

        /**
         * With no setters, changing a liker means replacing the entry in the list that holds it.
         */
        public ZanimageurllistBean(String zanuserid, String zanimageurl) {
            this.zanuserid = zanuserid;
            this.zanimageurl = zanimageurl;
        }

        public String getZanuserid() {
            return zanuserid;
        }

        public String getZanimageurl() {
            return zanimageurl;
        }
    }
}

package com.calladex.motherbook.ui.ask.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One question with its replies.
 */
public class AskBean {
    private String id;
    private String contents;
    private String imageurl1;
    private String gmt_create;
    private List<DetaillistBean> detaillist;

    public String getId() {
        return id;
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

    public List<DetaillistBean> getDetaillist() {
        return detaillist;
    }

    public static class DetaillistBean {
        private String detailuserid;
        private String contents;
        private String detailimageurl1;
        private String detailreturntime;
        private ArrayList<String> imgs;

        public String getDetailuserid() {
            return detailuserid;
        }

        public String getContents() {
            return contents;
        }

        public String getDetailimageurl1() {
            return detailimageurl1;
        }

        public String getDetailreturntime() {
            return detailreturntime;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }
    }
}

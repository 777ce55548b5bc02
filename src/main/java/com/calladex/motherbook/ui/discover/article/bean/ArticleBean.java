/*
 * Serializable holder for one article, so it can be passed whole in an Intent extra. The text
 * fields, dates included, keep the server's strings unparsed.
 */
package com.calladex.motherbook.ui.discover.article.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One article of the news service: a list row, a detail page or a tip link. imgs is filled by
 * the adapters from imageurl.
 */
public class ArticleBean implements Serializable {

    /**
     * id is a number here, while the community ids elsewhere are strings.
     */
    private int id;
    private String title;
    private String summury;
    private String imageurl;
    private String contents;
    private String gmt_create;
    private String gmt_modified;
    private String gotype;
    private String weburl;
    /**
     * Declaring ArrayList rather than List keeps the field's type Serializable. The field stays
     * null unless it is set or sent.
     */
    private ArrayList<String> imgs;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title and imgs are the only fields a caller can change.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummury() {
        return summury;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getContents() {
        return contents;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public String getGotype() {
        return gotype;
    }

    public String getWeburl() {
        return weburl;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }
}

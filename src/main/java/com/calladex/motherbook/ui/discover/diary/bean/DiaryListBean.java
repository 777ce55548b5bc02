package com.calladex.motherbook.ui.discover.diary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One diary entry. img holds the photo URLs joined by commas; imgs is the split list the views fill.
 * The list rows read gmtCreate and isTop, the detail reads gmt_create and is_top.
 */
public class DiaryListBean implements Serializable {

    private String id;
    private String title;
    private String contents;
    private String img;
    private List<String> imgs;
    private String address;
    private String labelid;
    private String labelname;
    private String gmtCreate;
    private String gmt_create;
    private String gmt_modified;
    private String isTop;
    private String is_top;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getAddress() {
        return address;
    }

    public String getLabelid() {
        return labelid;
    }

    public String getLabelname() {
        return labelname;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getIs_top() {
        return is_top;
    }
}

/*
 * Carries the whole food-list response in one object. code, msg and total form the envelope, data
 * holds the page of FoodListBean posts, and itemcount, diettypeimageurl and itemimgeurl describe
 * the meal header.
 */
package com.calladex.motherbook.ui.audio.bean;

import com.calladex.motherbook.ui.audio.bean.FoodListBean;
import java.util.List;

/**
 * The food list endpoint answers with this bean itself, envelope and meal header in one.
 */
public class FoodAllListBean {
    private String code;
    private String msg;
    private int total;
    /**
     * Nothing here turns a missing list into an empty one, so data can be null when the response
     * carries none.
     */
    private List<FoodListBean> data;
    private int itemcount;
    private String diettypeimageurl;
    /**
     * Each entry wraps a single image URL in an ItemimgeurlBean rather than being a bare string.
     */
    private List<ItemimgeurlBean> itemimgeurl;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<FoodListBean> getData() {
        return data;
    }

    public int getItemcount() {
        return itemcount;
    }

    public String getDiettypeimageurl() {
        return diettypeimageurl;
    }

    public List<ItemimgeurlBean> getItemimgeurl() {
        return itemimgeurl;
    }

    public static class ItemimgeurlBean {
        private String imageurl;

        public String getImageurl() {
            return imageurl;
        }
    }
}

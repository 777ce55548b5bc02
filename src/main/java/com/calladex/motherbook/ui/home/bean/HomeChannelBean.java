/*
 * Persisted greenDAO entity for a home tool channel. Each row stores a display name, an int icon
 * value, a sort position and a selection flag under an auto-incremented id, and is tagged with
 * mobile, type and category strings.
 */
package com.calladex.motherbook.ui.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A home tool channel (name, icon, order, shown or not) kept with greenDAO per mobile and home type.
 */
@Entity
public class HomeChannelBean {
    /**
     * A null id on insert lets greenDAO assign the next value; the boxed Long is what allows that
     * null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private int iconRes;
    private int sort;
    private boolean isSelect;
    private String mobile;
    private String type;
    private String category;

    /**
     * Full constructor that sets every column, id included; pass null for id to create a new row.
     */
    public HomeChannelBean(Long id, String name, int iconRes, int sort, boolean isSelect, String mobile, String type, String category) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.sort = sort;
        this.isSelect = isSelect;
        this.mobile = mobile;
        this.type = type;
        this.category = category;
    }

    /**
     * No-arg constructor that greenDAO needs to build entities when it reads rows.
     */
    public HomeChannelBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}

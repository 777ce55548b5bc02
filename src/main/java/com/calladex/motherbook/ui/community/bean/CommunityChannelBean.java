/*
 * greenDAO entity for one saved channel. It carries the same four classify fields as SortBean, and
 * id is the local table key, separate from classifyId. The two constructors are the ones greenDAO
 * needs: a full one to build the rows it reads and an empty one.
 */
package com.calladex.motherbook.ui.community.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A community channel the user keeps, stored with greenDAO per mobile in the user's tab order.
 */
@Entity
public class CommunityChannelBean {
    /**
     * A boxed Long, so it can be null. With a null id greenDAO assigns the next key on insert,
     * while a set value makes the insert use that key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String classifyId;
    private String classifyName;
    private String parentId;
    private String classifyType;
    /**
     * An int, so an entity built with the empty constructor has 0 here until setSort is called.
     */
    private int sort;
    private String mobile;

    /**
     * Takes every column in table order, id first; pass null as id for a new row.
     */
    public CommunityChannelBean(Long id, String classifyId, String classifyName, String parentId,
            String classifyType, int sort, String mobile) {
        this.id = id;
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.parentId = parentId;
        this.classifyType = classifyType;
        this.sort = sort;
        this.mobile = mobile;
    }

    public CommunityChannelBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassifyId() {
        return this.classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return this.classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClassifyType() {
        return this.classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

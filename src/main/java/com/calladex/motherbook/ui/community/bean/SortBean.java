/*
 * Holder for one classify entry, with the same four fields that CommunityChannelBean stores. Id
 * and name have setters; type and parent are read-only.
 */
package com.calladex.motherbook.ui.community.bean;

/**
 * One classify entry (community channel, diet sort, efficacy or ingredient).
 */
public class SortBean {
    private String classifyId;
    private String classifyName;
    private String classifyType;
    private String parentId;

    public String getClassifyId() {
        return classifyId;
    }

    /**
     * Lets a caller build or relabel an entry locally.
     */
    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public String getParentId() {
        return parentId;
    }
}

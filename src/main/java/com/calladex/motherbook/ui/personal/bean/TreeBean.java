package com.calladex.motherbook.ui.personal.bean;

/**
 * One portrait of the family tree; type is the slot (a number as text).
 */
public class TreeBean {
    private String id;
    private String type;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

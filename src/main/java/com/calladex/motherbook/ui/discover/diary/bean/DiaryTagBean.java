package com.calladex.motherbook.ui.discover.diary.bean;

/**
 * A diary tag: its id and name.
 */
public class DiaryTagBean {

    private int id;
    private String labelname;

    public int getId() {
        return id;
    }

    public String getLabelname() {
        return labelname;
    }
}

package com.calladex.motherbook.ui.home.bean;

/**
 * What the baby does at an age (宝宝变化): the age text and its description.
 */
public class BabyBean {

    private String timeAge;
    private String content;

    public String getTimeAge() {
        return timeAge;
    }

    public String getContent() {
        return content;
    }
}

package com.calladex.motherbook.ui.discover.article.bean;

/**
 * One article type (a tab): its id and name.
 */
public class ArticleTitleBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

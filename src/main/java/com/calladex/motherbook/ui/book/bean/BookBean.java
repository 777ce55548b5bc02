package com.calladex.motherbook.ui.book.bean;

/**
 * A handbook (手册) of the user: where it was made and the due date it was made for.
 */
public class BookBean {

    private String id;
    private String expectedDate;
    private String recordPlace;

    public String getId() {
        return id;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getRecordPlace() {
        return recordPlace;
    }
}

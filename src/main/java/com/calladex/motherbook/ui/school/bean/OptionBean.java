package com.calladex.motherbook.ui.school.bean;

/**
 * One answer option of a question, built on the phone from the question's "#"-separated choice.
 */
public class OptionBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.calladex.motherbook.ui.discover.prepare.bean;

/**
 * One item of the delivery bag. modelType is "0" for a listed item (it has a detail) and "1" for
 * one the user added; realPosition and show are screen state.
 */
public class PrepareItemBean {

    private int id;
    private String name;
    private String model;
    private String detail;
    private int isneed;
    private int isFinished;
    private String modelType;
    private int realPosition;
    private boolean show;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsneed() {
        return isneed;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public int getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

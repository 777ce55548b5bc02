package com.calladex.motherbook.ui.discover.weight.bean;

/**
 * The weight (kg) recorded for one pregnancy week; 0 when none.
 */
public class WeightBean {

    private int week;
    private float weight;

    public int getWeek() {
        return week;
    }

    public float getWeight() {
        return weight;
    }
}

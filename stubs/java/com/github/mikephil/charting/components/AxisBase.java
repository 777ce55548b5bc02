/*
 * Stand-in for MPAndroidChart's AxisBase (not served): an axis's range, labels and grid lines.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** The smallest step between two labels, used while granularity is enabled. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data (keeping a minimum set by setAxisMinimum). */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = Math.max(dataMax, min);
        if (max - min == 0) {
            max = min + 1;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The label values from the minimum up to the maximum. */
    public float[] getLabelValues() {
        float step = (mAxisMaximum - mAxisMinimum) / (mLabelCount - 1);
        if (mGranularityEnabled && mGranularity > 0) {
            step = (float) Math.ceil(step / mGranularity) * mGranularity;
        }
        int count = (int) Math.floor((mAxisMaximum - mAxisMinimum) / step + 1e-4) + 1;
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = mAxisMinimum + i * step;
        }
        return values;
    }
}

/*
 * Stand-in for MPAndroidChart's ComponentBase (not served): what every chart component has, whether
 * it is shown and its text size (dp).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;
    private float mTextSizeDp = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float sizeDp) {
        mTextSizeDp = sizeDp;
    }

    public float getTextSize() {
        return mTextSizeDp;
    }
}

/*
 * Relative layout that takes over the system window insets on its left, top and right sides. It
 * records them in an array readable through getInsets, then zeroes them before the platform
 * handles them, so only the bottom inset reaches the default handling.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class FixRelativeLayout extends RelativeLayout {

    private int[] mInsets = new int[4];

    public FixRelativeLayout(Context context) {
        super(context);
    }

    public FixRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the array itself, not a copy; before KitKat its entries stay 0.
     */
    public final int[] getInsets() {
        return mInsets;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        return super.onApplyWindowInsets(insets);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mInsets[0] = insets.left;
            mInsets[1] = insets.top;
            mInsets[2] = insets.right;
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }
}

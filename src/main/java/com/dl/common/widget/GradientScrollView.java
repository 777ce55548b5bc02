/*
 * Passes each scroll offset change of a ScrollView to one optional listener, with the view itself
 * and the new and old offsets. A screen can then derive, say, a title bar's alpha from y.
 */
package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll, e.g. to fade a title bar in.
 */
public class GradientScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public GradientScrollView(Context context) {
        super(context);
    }

    public GradientScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener the scroll still happens; only the report is skipped.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(GradientScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}

/*
 * Draws one small dot per pager page and marks the current one. setCount rebuilds the dots, all
 * unselected, and setSelection then flags one of them. The marking comes from the dot drawable's
 * selected state.
 */
package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dl.common.R;
import com.dl.common.utils.DisplayUtil;

/**
 * A row of dots for the pages of a pager; the dot of the current page is marked.
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Recreates every dot, so the selection must be set again after each call.
     */
    public void setCount(int count) {
        removeAllViews();
        int size = DisplayUtil.dp2px(getContext(), 6);
        int margin = DisplayUtil.dp2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // How a selected dot looks is left to this drawable's state list.
            dot.setBackgroundResource(R.drawable.common_indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
    }

    /**
     * An index outside 0..count-1 leaves every dot unselected.
     */
    public void setSelection(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}

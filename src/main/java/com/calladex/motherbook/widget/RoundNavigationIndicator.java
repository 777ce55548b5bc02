/*
 * Draws a horizontal row of dot images on a shadow background, one dot per page, with the selected
 * index shown in a different drawable. Callers set the count with setLength, then call
 * setSelected, which clears the existing dots, then draw, which appends a fresh row. Calling draw
 * again without setSelected in between adds a second row of dots.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dl.common.utils.DisplayUtil;
import com.calladex.motherbook.R;

public class RoundNavigationIndicator extends LinearLayout {

    private Context context;

    /**
     * Number of dots draw creates; the default of zero makes draw add nothing.
     */
    private int sum = 0;

    private int selected = 0;

    private LinearLayout container;

    public RoundNavigationIndicator(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public RoundNavigationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(R.drawable.banner_shadow);
        this.setPadding(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 2.5f), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 2.5f));
    }

    public void setLength(int sum) {
        this.sum = sum;
    }

    /**
     * Clearing here is what stops a following draw from stacking dots; the new index only shows
     * after the next draw.
     */
    public void setSelected(int selected) {
        this.removeAllViews();
        this.selected = selected;
    }

    public void draw() {
        for (int i = 0; i < sum; i++) {
            ImageView image = new ImageView(context);
            // An index outside 0 to sum-1 leaves every dot unselected.
            if (i == selected) {
                image.setPadding(DisplayUtil.dp2px(context, 2), 0, DisplayUtil.dp2px(context, 2), 0);
                image.setImageDrawable(this.getResources().getDrawable(R.drawable.shape_banner_yes));
            } else {
                image.setPadding(DisplayUtil.dp2px(context, 2), 0, DisplayUtil.dp2px(context, 2), 0);
                image.setImageDrawable(this.getResources().getDrawable(R.drawable.shape_banner_no));
            }
            this.addView(image);
        }
    }
}

/*
 * Stand-in for XTabLayout (not served): the support design TabLayout does the work. XTabLayout.Tab,
 * XTabLayout.OnTabSelectedListener, MODE_FIXED/MODE_SCROLLABLE, setupWithViewPager, newTab, addTab,
 * getTabAt, removeAllTabs and setOnTabSelectedListener are TabLayout's own.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * AppBarLayout behavior that can refuse nested scrolling. While noScroll is true, it declines each
 * nested scroll as it starts, so scrolling content neither collapses nor expands the app bar.
 * While noScroll is false, every decision is left to AppBarLayout.Behavior.
 */
package com.calladex.motherbook.ui.home.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可关闭嵌套滚动的AppBarLayout行为
 */
public class NoScrollBehavior extends AppBarLayout.Behavior {

    /**
     * Public and can be changed at any time, but it is only read when a nested scroll starts, so
     * changing it mid-gesture leaves a scroll that was already accepted running.
     */
    public boolean noScroll;

    public NoScrollBehavior() {
    }

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior when
     * a layout names it.
     */
    public NoScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false means CoordinatorLayout sends none of this gesture's nested scroll
        // events to the app bar.
        if (noScroll) {
            return false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}

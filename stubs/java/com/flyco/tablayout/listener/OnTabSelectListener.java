/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served): the user picked a tab, or picked
 * the selected one again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

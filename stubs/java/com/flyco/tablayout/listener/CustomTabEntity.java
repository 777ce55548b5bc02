/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served): a tab's title and its icons (0 for
 * none) when selected and not.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

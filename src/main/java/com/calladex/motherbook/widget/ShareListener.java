/*
 * Callback pair that ShareDialog invokes, one method per share option, before it dismisses itself.
 */
package com.calladex.motherbook.widget;

public interface ShareListener {
    void onWxCircle();

    void onWxFriend();
}

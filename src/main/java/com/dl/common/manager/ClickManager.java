/*
 * Wraps a view's click handling so that taps within 500 ms of the last accepted tap are dropped.
 * Each listener keeps its own time, so separate views never block each other.
 */
package com.dl.common.manager;

import android.view.View;

/**
 * Click listeners that ignore a second tap on the same view within a short time.
 */
public class ClickManager {
    private static final long INTERVAL = 500;
    private static final ClickManager INSTANCE = new ClickManager();

    private ClickManager() {
    }

    public static ClickManager getInstance() {
        return INSTANCE;
    }

    public void singleClick(View view, Callback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: taps at 1000, 1300 and 1600 ms run at 1000 and 1600; the tap at 1300 is
                // dropped, since only 300 ms had passed.
                if (now - lastClick < INTERVAL) {
                    return;
                }
                lastClick = now;
                callback.onCallback();
            }
        });
    }

    public interface Callback {
        void onCallback();
    }
}

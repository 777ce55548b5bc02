/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity to landscape or
 * back to portrait, on a click or, while enabled, when the device is turned.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mLandscape;

    /**
     * The player argument is ignored in this stub, unlike GSYVideoPlayer's OrientationUtils, which
     * keeps it and updates that player's full-screen button when it turns the screen.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean upright = degrees < 30 || degrees > 330;
                // Both sideways ranges ask for plain landscape here, so a device turned the other
                // way shows the video upside down; the library asks for reverse landscape in that
                // case.
                if (sideways && !mLandscape) {
                    setLandscape(true);
                } else if (upright && mLandscape) {
                    setLandscape(false);
                }
            }
        };
    }

    private void setLandscape(boolean landscape) {
        mLandscape = landscape;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Follow the device's turns or not. */
    public void setEnable(boolean enable) {
        if (enable && mListener.canDetectOrientation()) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }

    /** Landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        setLandscape(!mLandscape);
    }

    public void backToProtVideo() {
        if (mLandscape) {
            setLandscape(false);
        }
    }

    public void releaseListener() {
        mListener.disable();
    }
}

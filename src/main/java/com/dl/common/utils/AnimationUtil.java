/*
 * Builds a one-second sideways shake: the view moves up to 10 px each way, and counts sets how
 * many full swings fit in that second.
 */
package com.dl.common.utils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * A sideways shake of the given number of swings.
     */
    public static Animation shakeAnimation(int counts) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        return animation;
    }
}

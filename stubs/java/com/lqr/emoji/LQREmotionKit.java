/*
 * Stand-in for LQREmotionKit (not served): keeps the app's context for the emoji views. This
 * stand-in draws its emoji from text (see MoonUtils), so it needs no image loader.
 */
package com.lqr.emoji;

import android.content.Context;

public class LQREmotionKit {
    private static Context sContext;

    private LQREmotionKit() {
    }

    public static void init(Context context, IImageLoader imageLoader) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

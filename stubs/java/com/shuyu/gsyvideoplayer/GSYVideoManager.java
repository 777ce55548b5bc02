/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): knows the player that plays now (one at
 * a time) and the one in full screen, and pauses, resumes or stops it for the screens.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer mCurrent;
    private StandardGSYVideoPlayer mFullScreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the one this manager controls, stopping another that played. */
    public void setLastListener(StandardGSYVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            StandardGSYVideoPlayer old = mCurrent;
            mCurrent = null;
            old.release();
        }
        mCurrent = player;
    }

    /** The list position of the player that plays now, -1 if none. */
    public int getPlayPosition() {
        return mCurrent == null ? -1 : mCurrent.getPlayPosition();
    }

    /** For the player's own use: it is now (or no longer) in full screen. */
    public void setFullScreen(StandardGSYVideoPlayer player) {
        mFullScreen = player;
    }

    /** For the player's own use: it stopped. */
    public void clear(StandardGSYVideoPlayer player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    private static Context activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static void onPause() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.release();
        }
    }

    /** Takes the full-screen player of this screen back to its place; false if there was none. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.mFullScreen;
        if (player == null || activity(player.getContext()) != activity(context)) {
            return false;
        }
        player.exitWindowFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return INSTANCE.mFullScreen != null && activity(INSTANCE.mFullScreen.getContext()) == activity;
    }
}

/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player's events, each doing
 * nothing until overridden. objects holds the video's title.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left full screen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}

package com.calladex.motherbook.widget.switchplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the video list and the video detail screen. It knows which video it holds and
 * where playback stands, so a video playing in the list can go on in the detail screen
 * (SwitchUtil).
 */
public class SwitchVideo extends StandardGSYVideoPlayer {

    private String url;

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(String url, String title, View thumb, boolean looping, int playPosition, GSYSampleCallBack callBack) {
        this.url = url;
        super.setUp(url, title, thumb, looping, playPosition, callBack);
    }

    String getUrl() {
        return url;
    }

    /**
     * Playback position in milliseconds.
     */
    int getPosition() {
        VideoView videoView = videoView(this);
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    /**
     * Starts the video it holds at position (milliseconds).
     */
    void playFrom(int position) {
        startPlayLogic();
        VideoView videoView = videoView(this);
        if (videoView != null) {
            videoView.seekTo(position);
        }
    }

    private static VideoView videoView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof VideoView) {
                return (VideoView) child;
            }
        }
        return null;
    }
}

/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a view holding a video's url,
 * title and cover that plays it through Android's VideoView (MediaPlayer). A tap plays, pauses or
 * resumes; it can take the whole window (full screen) and give it back. Only one player plays at a
 * time (see GSYVideoManager).
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PLAYING = 2;
    private static final int PAUSED = 3;

    private final VideoView mVideoView;
    private final FrameLayout mThumb;
    private final ImageView mStartButton;
    private final ImageView mBackButton;
    private final TextView mTitle;
    private final ImageView mFullscreenButton;
    private String mUrl;
    private String mVideoTitle;
    private boolean mLooping;
    private int mPlayPosition = -1;
    private GSYSampleCallBack mCallBack;
    private int mState = IDLE;
    private ViewGroup mOldParent;
    private int mOldIndex;
    private ViewGroup.LayoutParams mOldLayoutParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        top.addView(mBackButton);
        top.addView(mTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(mLooping);
            if (mState == PREPARING) {
                mState = PLAYING;
            }
            showState();
            if (mCallBack != null) {
                mCallBack.onPrepared(mUrl, mVideoTitle);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            mState = IDLE;
            showState();
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        // A tap anywhere on the player plays, pauses or resumes in this stub; in the library a tap
        // on the video shows or hides its controls, and the start button plays or pauses.
        OnClickListener toggle = v -> {
            if (mState == IDLE) {
                startPlayLogic();
            } else if (mState == PAUSED) {
                onVideoResume(false);
            } else {
                onVideoPause();
            }
        };
        mStartButton.setOnClickListener(toggle);
        setOnClickListener(toggle);
    }

    /** What GSYVideoOptionBuilder.build gives the player; another url stops what played. */
    public void setUp(String url, String title, View thumb, boolean looping, int playPosition, GSYSampleCallBack callBack) {
        if (mState != IDLE && (url == null || !url.equals(mUrl))) {
            release();
        }
        mUrl = url;
        mVideoTitle = title;
        mLooping = looping;
        mPlayPosition = playPosition;
        mCallBack = callBack;
        mTitle.setText(title);
        mThumb.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() != null) {
                ((ViewGroup) thumb.getParent()).removeView(thumb);
            }
            mThumb.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showState();
    }

    private void showState() {
        mThumb.setVisibility(mState == PLAYING || mState == PAUSED ? GONE : VISIBLE);
        mStartButton.setImageResource(mState == PLAYING || mState == PREPARING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The player that shows the video: this one, in its place or in full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isInPlayingState() {
        return mState != IDLE;
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().setLastListener(this);
        mState = PREPARING;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        showState();
    }

    public void onVideoPause() {
        if (mState == PLAYING || mState == PREPARING) {
            mVideoView.pause();
            mState = PAUSED;
            showState();
        }
    }

    public void onVideoResume(boolean seek) {
        // The seek flag is ignored here; the library, given true, seeks back to the position it
        // saved when the video was paused.
        if (mState == PAUSED) {
            mVideoView.start();
            mState = PLAYING;
            showState();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
        mState = IDLE;
        showState();
        GSYVideoManager.instance().clear(this);
    }

    private Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Moves this player over the whole window, hiding the action bar and status bar if asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub moves this same view into the content view and returns it, where the library
        // builds a second player for full screen and returns that one, so a caller holding the
        // result gets this player here.
        Activity activity = activity(context);
        if (mOldParent != null || activity == null) {
            return this;
        }
        int position = mVideoView.getCurrentPosition();
        mOldParent = (ViewGroup) getParent();
        if (mOldParent != null) {
            mOldIndex = mOldParent.indexOfChild(this);
            mOldLayoutParams = getLayoutParams();
            mOldParent.removeView(this);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        GSYVideoManager.instance().setFullScreen(this);
        resumeAfterMove(position);
        return this;
    }

    /** Puts the player back where it was before full screen. */
    public void exitWindowFullscreen() {
        Activity activity = activity(getContext());
        int position = mVideoView.getCurrentPosition();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mOldParent != null) {
            mOldParent.addView(this, Math.min(mOldIndex, mOldParent.getChildCount()), mOldLayoutParams);
        }
        mOldParent = null;
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        GSYVideoManager.instance().setFullScreen(null);
        resumeAfterMove(position);
        if (mCallBack != null) {
            mCallBack.onQuitFullscreen(mUrl, mVideoTitle);
        }
    }

    /** A moved VideoView loses its surface and opens the video again: go on from where it was. */
    private void resumeAfterMove(int position) {
        if (mState == PLAYING || mState == PREPARING) {
            mVideoView.seekTo(position);
            mVideoView.start();
        }
    }

    /** Full screen on turning to landscape, back on turning to portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mOldParent != null) {
            exitWindowFullscreen();
        }
    }
}

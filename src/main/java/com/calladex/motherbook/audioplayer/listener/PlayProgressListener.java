/*
 * Callback receiving the current track with its playback position and total duration.
 */
package com.calladex.motherbook.audioplayer.listener;

import com.calladex.motherbook.ui.audio.bean.MusicBean;

public interface PlayProgressListener {
    void onProgressUpdate(MusicBean audioBean, long position, long duration);
}

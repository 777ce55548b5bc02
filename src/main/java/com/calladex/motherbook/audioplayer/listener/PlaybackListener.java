/*
 * Callbacks a MediaPlayer-based player fires for buffering, preparation, errors and two kinds of
 * track completion.
 */
package com.calladex.motherbook.audioplayer.listener;

import android.media.MediaPlayer;

public interface PlaybackListener {

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onPrepared();

    void onError();

    void onCompletionNext();

    void onCompletionEnd();

}

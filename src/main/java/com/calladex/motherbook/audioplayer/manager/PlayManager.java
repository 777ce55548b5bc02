package com.calladex.motherbook.audioplayer.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.calladex.motherbook.IMusicService;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.ui.audio.bean.MusicBean;

import java.util.List;

/**
 * The screens' handle on the music service. mService is set once an activity is bound
 * (BaseMvpActivity); until then nothing plays and every query answers "not playing".
 */
public class PlayManager {

    public static IMusicService mService;

    /**
     * The queue last handed to play(); the service plays the same list from the LitePal table.
     */
    private static List<MusicBean> playList;

    public static ServiceToken bindToService(Context context, ServiceConnection connection) {
        ContextWrapper wrapper = new ContextWrapper(context);
        // Started as well as bound, so playback goes on while screens come and go.
        wrapper.startService(new Intent(wrapper, MusicPlayerService.class));
        if (wrapper.bindService(new Intent(wrapper, MusicPlayerService.class), connection, Context.BIND_AUTO_CREATE)) {
            return new ServiceToken(wrapper, connection);
        }
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        token.wrapper.unbindService(token.connection);
    }

    /**
     * Plays the queue from position (the track mid); the caller has stored musicList with LitePal
     * first.
     */
    public static void play(int position, List<MusicBean> musicList, String mid) {
        playList = musicList;
        try {
            if (mService != null) mService.play(position);
        } catch (RemoteException ignored) {
        }
    }

    public static void playPause() {
        try {
            if (mService != null) mService.playPause();
        } catch (RemoteException ignored) {
        }
    }

    public static void prev() {
        try {
            if (mService != null) mService.prev();
        } catch (RemoteException ignored) {
        }
    }

    public static void next() {
        try {
            if (mService != null) mService.next();
        } catch (RemoteException ignored) {
        }
    }

    public static void seekTo(int msec) {
        try {
            if (mService != null) mService.seekTo(msec);
        } catch (RemoteException ignored) {
        }
    }

    public static boolean isPlaying() {
        try {
            return mService != null && mService.isPlaying();
        } catch (RemoteException e) {
            return false;
        }
    }

    public static boolean isPause() {
        try {
            return mService != null && mService.isPause();
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * The mid of the current track, or "" when nothing is loaded.
     */
    public static String getPlayingId() {
        try {
            String id = mService == null ? null : mService.getPlayingId();
            return id == null ? "" : id;
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * The current track of the queue, or null when nothing is loaded.
     */
    public static MusicBean getPlayingMusic() {
        try {
            if (mService == null || playList == null) return null;
            int position = mService.getPlayingPosition();
            return position >= 0 && position < playList.size() ? playList.get(position) : null;
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * What unbindFromService needs to release one binding.
     */
    public static class ServiceToken {
        private final ContextWrapper wrapper;
        private final ServiceConnection connection;

        ServiceToken(ContextWrapper wrapper, ServiceConnection connection) {
            this.wrapper = wrapper;
            this.connection = connection;
        }
    }
}

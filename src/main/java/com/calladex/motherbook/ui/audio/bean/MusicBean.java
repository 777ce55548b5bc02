/*
 * One track of the play queue as a LitePal row: extending LitePalSupport lets LitePal save and
 * query instances. Most fields have both getter and setter, but id, musicPlayCount, artist, album
 * and albumId can only be set here, and favoriteStatus is a string rather than a boolean.
 */
package com.calladex.motherbook.ui.audio.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One track of the play queue, stored with LitePal; id is its place in the queue.
 */
public class MusicBean extends LitePalSupport {
    /**
     * Set through setId; there is no getter for it in this class.
     */
    private int id;
    private String mid;
    private String title;
    private String content;
    private String musicPlayCount;
    private String time;
    private String artist;
    private String album;
    private String albumId;
    /**
     * A long here, while the radio list's ContentBean keeps duration as a double, so copying one
     * into the other needs a cast.
     */
    private long duration;
    private String musicUrl;
    private String coverBig;
    private String coverSmall;
    /**
     * A string, unlike the boolean favoriteStatus of the radio list and video beans, so copying
     * needs a conversion.
     */
    private String favoriteStatus;

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMusicPlayCount(String musicPlayCount) {
        this.musicPlayCount = musicPlayCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getCoverSmall() {
        return coverSmall;
    }

    public void setCoverSmall(String coverSmall) {
        this.coverSmall = coverSmall;
    }

    /**
     * Returns the stored string despite the is-prefix, so callers compare text instead of testing
     * a boolean.
     */
    public String isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }
}

/*
 * Holds one lecture video: ids and texts, the counts playCount, realPlayCount and collectionNum,
 * isDelete and favoriteStatus. It implements Serializable so VideoDetailActivity can receive it
 * whole as the "model" Intent extra. favoriteStatus, collectionNum and realPlayCount have setters,
 * so the detail screen updates the same object after collecting.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.io.Serializable;

/**
 * One video of the lectures.
 */
public class VideoDetailBean implements Serializable {
    private String knowledgePropagandaVideoId;
    private String name;
    private String introduce;
    private String url;
    private String frontCover;
    private String audioTypeName;
    /**
     * The detail screen shows playCount plus realPlayCount: 1200 and 35 give 1235 passed to
     * TimeUtil.formatPlayCount.
     */
    private int playCount;
    private int realPlayCount;
    /**
     * Changed by one in VideoDetailActivity.collectSuccess only when the favorite status really
     * flips.
     */
    private int collectionNum;
    /**
     * An int read through its getter only; this class never changes it.
     */
    private int isDelete;
    private boolean favoriteStatus;

    public String getKnowledgePropagandaVideoId() {
        return knowledgePropagandaVideoId;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUrl() {
        return url;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public String getAudioTypeName() {
        return audioTypeName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getRealPlayCount() {
        return realPlayCount;
    }

    public void setRealPlayCount(int realPlayCount) {
        this.realPlayCount = realPlayCount;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }
}

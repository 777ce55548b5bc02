/*
 * Holds one page of lecture videos: the VideoDetailBean rows in content and totalElements, a
 * separate count of all entries.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.util.List;

/**
 * A page of videos.
 */
public class VideoListBean {
    private int totalElements;
    private List<VideoDetailBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public List<VideoDetailBean> getContent() {
        return content;
    }
}

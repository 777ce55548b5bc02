/*
 * Holds one page of the user's watched videos. totalElements counts all entries, while each
 * ContentBean of content wraps the video itself, so reaching a VideoDetailBean takes getContent
 * then getKnowledgePropagandaVideo.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.util.List;

/**
 * A page of the user's watched videos.
 */
public class VideoHistoryBean {
    private int totalElements;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * The watched video; an entry holds nothing else, so its getter is the only way in.
         */
        private VideoDetailBean knowledgePropagandaVideo;

        public VideoDetailBean getKnowledgePropagandaVideo() {
            return knowledgePropagandaVideo;
        }
    }
}

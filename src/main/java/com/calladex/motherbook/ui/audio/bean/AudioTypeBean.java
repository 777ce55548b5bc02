package com.calladex.motherbook.ui.audio.bean;

/**
 * An audio or video category; introduce is read when the type comes with a program's list.
 */
public class AudioTypeBean {
    private String audioTypeId;
    private String audioTypeName;
    private String frontCoverUrl;
    private String introduce;

    public String getAudioTypeId() {
        return audioTypeId;
    }

    public String getAudioTypeName() {
        return audioTypeName;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public String getIntroduce() {
        return introduce;
    }
}

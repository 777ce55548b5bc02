/*
 * Holds the answer of a radio list request. maternalRadio carries the page of tracks as
 * ContentBean rows with its total count; audioType and broadcaster describe the program the tracks
 * belong to. Only BroadcasterBean implements Serializable, so only a broadcaster can travel in an
 * Intent extra or Bundle as it is.
 */
package com.calladex.motherbook.ui.audio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A radio list: the page of tracks, and for one program its type and broadcaster.
 */
public class MusicListBean {
    /**
     * The program's type; AudioTypeBean's introduce is read from this.
     */
    private AudioTypeBean audioType;
    /**
     * A list, so a program can name several broadcasters.
     */
    private List<BroadcasterBean> broadcaster;
    private MaternalRadioBean maternalRadio;

    public AudioTypeBean getAudioType() {
        return audioType;
    }

    public List<BroadcasterBean> getBroadcaster() {
        return broadcaster;
    }

    public MaternalRadioBean getMaternalRadio() {
        return maternalRadio;
    }

    /**
     * One broadcaster: name, avatar, profession and introduction, all read-only strings.
     */
    public static class BroadcasterBean implements Serializable {
        private String name;
        private String avatar;
        private String profession;
        private String introduction;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getProfession() {
            return profession;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    /**
     * totalElements is a separate count from the size of content, so paging code compares the rows
     * held so far against it.
     */
    public static class MaternalRadioBean {
        private int totalElements;
        private List<ContentBean> content;

        public int getTotalElements() {
            return totalElements;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One track of the list. favoriteStatus and realPlayCount have setters, so a row can
         * change after a favorite or a play without a reload.
         */
        public static class ContentBean {
            private String maternalRadioId;
            private String name;
            private String introduce;
            private String url;
            private String frontCover;
            /**
             * A double, unlike the long duration of MusicBean.
             */
            private double duration;
            private int playCount;
            /**
             * playCount and realPlayCount are kept apart; the video detail screen shows the same
             * pair of fields on a video as their sum.
             */
            private int realPlayCount;
            private String broadcasterName;
            private String audioTypeId;
            private String audioTypeName;
            /**
             * A boolean here, while MusicBean stores the same idea as a string.
             */
            private boolean favoriteStatus;

            public String getMaternalRadioId() {
                return maternalRadioId;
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

            public double getDuration() {
                return duration;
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

            public String getBroadcasterName() {
                return broadcasterName;
            }

            public String getAudioTypeId() {
                return audioTypeId;
            }

            public String getAudioTypeName() {
                return audioTypeName;
            }

            public boolean isFavoriteStatus() {
                return favoriteStatus;
            }

            public void setFavoriteStatus(boolean favoriteStatus) {
                this.favoriteStatus = favoriteStatus;
            }
        }
    }
}

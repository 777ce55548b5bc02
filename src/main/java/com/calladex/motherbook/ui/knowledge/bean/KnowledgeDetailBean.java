package com.calladex.motherbook.ui.knowledge.bean;

import com.calladex.motherbook.ui.community.bean.SortBean;

import java.util.List;

/**
 * One knowledge or diet article: list row and detail page. readCount is the seeded count and
 * realReadCount the counted reads; screens show their sum.
 */
public class KnowledgeDetailBean {
    private String graphicPublicityId;
    private String titleName;
    private String cover;
    private String content;
    private String voiceUrl;
    private int readCount;
    private int realReadCount;
    private int collectionNum;
    private boolean favoriteStatus;
    private List<SortBean> efficacy;

    public String getGraphicPublicityId() {
        return graphicPublicityId;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getRealReadCount() {
        return realReadCount;
    }

    public void setRealReadCount(int realReadCount) {
        this.realReadCount = realReadCount;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public List<SortBean> getEfficacy() {
        return efficacy;
    }
}

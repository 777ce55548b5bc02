package com.calladex.motherbook.ui.community.bean;

import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;

/**
 * A favourite: the new status after a toggle, and in the list the collected video, article or radio track.
 */
public class CollectBean {
    private boolean favoriteStatus;
    private VideoDetailBean video;
    private KnowledgeDetailBean graphicPublicity;
    private MusicListBean.MaternalRadioBean.ContentBean radio;

    public boolean getFavoriteStatus() {
        return favoriteStatus;
    }

    public VideoDetailBean getVideo() {
        return video;
    }

    public KnowledgeDetailBean getGraphicPublicity() {
        return graphicPublicity;
    }

    public MusicListBean.MaternalRadioBean.ContentBean getRadio() {
        return radio;
    }
}

/*
 * Reads the stored play queue from LitePal through a lazily created single shared instance.
 */
package com.calladex.motherbook.audioplayer.db;

import com.calladex.motherbook.ui.audio.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * litepal数据库操作
 */
public class DaoLitepal {
    private static DaoLitepal instance;

    public static DaoLitepal getInstance() {
        if (instance == null)
            instance = new DaoLitepal();
        return instance;
    }

    /**
     * Copies every MusicBean row into a new list, so callers can change it without touching
     * LitePal's result.
     */
    public List<MusicBean> getPlayQueue() {
        List<MusicBean> list = new ArrayList<MusicBean>();
        list.addAll(LitePal.findAll(MusicBean.class));
        return list;
    }
}

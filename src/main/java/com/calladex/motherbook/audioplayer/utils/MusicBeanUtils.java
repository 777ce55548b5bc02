/*
 * Converts one radio content item from the list response into a MusicBean for the audio player,
 * using a lazily created shared instance. The duration is multiplied by 1000 into milliseconds for
 * both the formatted time and the numeric duration. Media and cover paths are appended to a fixed
 * host prefix.
 */
package com.calladex.motherbook.audioplayer.utils;

import android.text.TextUtils;

import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

public class MusicBeanUtils {
    private static MusicBeanUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MusicBeanUtils getInstance() {
        if (instance == null) {
            instance = new MusicBeanUtils();
        }
        return instance;
    }

    /**
     * 数据转化
     *
     * @param data MusicListBean.MaternalRadioBean.ContentBean
     * @return 转化后的 MusicBean
     */
    public MusicBean convertMusic(MusicListBean.MaternalRadioBean.ContentBean data) {
        MusicBean bean = new MusicBean();
        bean.setMid(data.getMaternalRadioId());
        bean.setTitle(data.getName());
        bean.setContent(data.getIntroduce());
        // The two counts are added as numbers before conversion to text, so 100 and 23 give "123".
        bean.setMusicPlayCount(data.getPlayCount() + data.getRealPlayCount() +""); //播放次数
        bean.setTime(TimeUtil.msToTime((long) (data.getDuration() * 1000.0)));
        bean.setArtist(data.getBroadcasterName());
        // Items with no type name get a placeholder album label and an empty album id.
        if (TextUtils.isEmpty(data.getAudioTypeName())) {
            bean.setAlbum("暂无专辑");
            bean.setAlbumId("");
        } else {
            bean.setAlbum(data.getAudioTypeName());
            bean.setAlbumId(data.getAudioTypeId());
        }
        // The cast truncates fractional milliseconds, so a duration of 2.5004 gives 2500.
        bean.setDuration((long) (data.getDuration() * 1000.0));
        LogUtil.e(bean.getTime() + "--" + bean.getDuration());
        bean.setMusicUrl("http://api.sample.example/" + data.getUrl());
        bean.setCoverBig("http://api.sample.example/" + data.getFrontCover());
        bean.setCoverSmall("http://api.sample.example/" + data.getFrontCover());
        // The boolean is stored as the text "true" or "false".
        bean.setFavoriteStatus(String.valueOf(data.isFavoriteStatus()));
        return bean;
    }


}

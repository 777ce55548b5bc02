package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;

/**
 * Binds the same audio category data as the category grid, but into the sort-list row layout, with
 * each row showing the category name and a square cover. It registers no child clicks.
 */
public class MusicSortListAdapter extends BGARecyclerViewAdapter<AudioTypeBean> {

    public MusicSortListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_music_item_sort_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AudioTypeBean model) {
        helper.setText(R.id.tv_name, model.getAudioTypeName());
        GlideManager.loadImage1_1(mContext, model.getFrontCoverUrl(), helper.getImageView(R.id.iv_cover));
    }
}

/*
 * Binds audio categories into cells showing the category name and a square cover loaded through
 * GlideManager. It holds no state beyond the inherited data list and registers no child clicks.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;

public class MusicModelAdapter extends BGARecyclerViewAdapter<AudioTypeBean> {

    public MusicModelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_model);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AudioTypeBean model) {
        helper.setText(R.id.tv_name, model.getAudioTypeName());
        GlideManager.loadImage1_1(mContext, model.getFrontCoverUrl(), helper.getImageView(R.id.iv_cover));
    }
}

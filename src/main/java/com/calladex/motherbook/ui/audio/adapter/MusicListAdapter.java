/*
 * Binds audio program rows with a square cover from the front-cover URL, the program name and a
 * formatted play count.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;

public class MusicListAdapter extends BGARecyclerViewAdapter<MusicListBean.MaternalRadioBean.ContentBean> {

    public MusicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_music_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MusicListBean.MaternalRadioBean.ContentBean model) {
        GlideManager.loadImage1_1(mContext, model.getFrontCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title, model.getName());
        // The shown count is the sum of both counts. For example, 1000 plus 234 gives 1234 before
        // TimeUtil.formatPlayCount formats it.
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getPlayCount()+model.getRealPlayCount()));
    }
}

/*
 * Binds collected radio entries to personal_item_collect_music rows, using the CollectBean's radio
 * item for cover, name and play count. tv_cancel taps are reported through the item-child click
 * listener.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CollectBean;

public class CollectMusicAdapter extends BGARecyclerViewAdapter<CollectBean> {


    public CollectMusicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_collect_music);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectBean model) {
        GlideManager.loadImage1_1(mContext, model.getRadio().getFrontCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title, model.getRadio().getName());
        // The shown play count is the base plus the real count, run through
        // TimeUtil.formatPlayCount with no suffix. For example, 40 and 2 give 42.
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getRadio().getPlayCount()+model.getRadio().getRealPlayCount()));
        helper.setItemChildClickListener(R.id.tv_cancel);

    }
}

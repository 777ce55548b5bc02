/*
 * Fills watch history rows from VideoHistoryBean.ContentBean, reading every shown value from the
 * entry's nested video. The rows use the same layout as VideoListAdapter, so the two adapters fill
 * the same ids in much the same way.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;

public class VideoHistoryListAdapter extends BGARecyclerViewAdapter<VideoHistoryBean.ContentBean> {

    public VideoHistoryListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_video_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoHistoryBean.ContentBean model) {
        // Entries without a video get an empty row with the placeholder cover, so nothing from a
        // recycled row, not even its pending cover load, is left behind.
        if (model.getKnowledgePropagandaVideo() != null) {
            // The nested video getter is called again for each field, and every call reads from
            // the same entry.
            GlideManager.loadImage1_1(mContext, model.getKnowledgePropagandaVideo().getFrontCover(), helper.getImageView(R.id.iv_cover));
            helper.setText(R.id.tv_title, model.getKnowledgePropagandaVideo().getName());
            // The count is the sum of the two play counters, formatted without the "次" suffix that
            // VideoListAdapter adds.
            helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getKnowledgePropagandaVideo().getPlayCount()+model.getKnowledgePropagandaVideo().getRealPlayCount()));
            helper.setText(R.id.tv_tag, model.getKnowledgePropagandaVideo().getAudioTypeName());
            // The status label is hidden only when isDelete is 0; any other value, e.g. 1, shows
            // it.
            helper.getView(R.id.tv_status).setVisibility(model.getKnowledgePropagandaVideo().getIsDelete() == 0 ? View.GONE : View.VISIBLE);
        } else {
            GlideManager.loadImage1_1(mContext, null, helper.getImageView(R.id.iv_cover));
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_play_count, "");
            helper.setText(R.id.tv_tag, "");
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        }
    }
}

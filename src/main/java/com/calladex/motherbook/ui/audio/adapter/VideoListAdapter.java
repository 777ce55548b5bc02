/*
 * Fills a list row from a VideoDetailBean, showing its cover, title, type name and play count,
 * plus a status label driven by its delete flag.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;

public class VideoListAdapter extends BGARecyclerViewAdapter<VideoDetailBean> {

    public VideoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_video_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoDetailBean model) {
        GlideManager.loadImage1_1(mContext, model.getFrontCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title, model.getName());
        helper.setText(R.id.tv_tag, model.getAudioTypeName());
        // Adds the two play counters before formatting, e.g. 40 + 2 gives 42, then appends "次".
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getPlayCount()+model.getRealPlayCount()) + "次");
        // The status label shows for any isDelete value other than 0.
        helper.getView(R.id.tv_status).setVisibility(model.getIsDelete() == 0 ? View.GONE : View.VISIBLE);
    }
}

/*
 * Binds video entries into RecyclerView rows with a square cover, the title, a play count
 * formatted by TimeUtil.formatPlayCount, and the creation time reformatted for display.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;

public class CenterVideoListAdapter  extends BGARecyclerViewAdapter<CenterVideoBean> {

    public CenterVideoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_video_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CenterVideoBean model) {
        GlideManager.loadImage1_1(mContext,model.getImageurl(),helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title,model.getTitle());
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getPlayCount()));
        // The tag view always takes the creation time, with no modified-time fallback. It is
        // converted from "yyyy-MM-dd HH:mm:ss" to the year-month-day-minute display pattern.
        helper.setText(R.id.tv_tag,TimeUtil.timeFormat(model.getGmtCreate(), "yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日 HH:mm"));
    }
}

/*
 * Fills a team member row with an avatar, the member's name and profession.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;

public class VideoPersonAdapter extends BGARecyclerViewAdapter<CenterDetailBean.TeamlistBean> {

    public VideoPersonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_video_person);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CenterDetailBean.TeamlistBean model) {
        // Avatars go through loadHead rather than the square cover loader used by the video lists.
        GlideManager.loadHead(mContext, model.getAvatar(), helper.getImageView(R.id.iv_head));
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_duty, model.getProfession());
    }
}

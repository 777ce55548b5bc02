/*
 * Binds HomeForumBean video entries into rows of the audio video list layout. Each row shows a 1:1
 * cover from frontCover, the title, the type name, a combined play count with a 次 suffix, and a
 * status label for items not marked "0".
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;

/**
 * 首页 视频
 */
public class HomeVideoAdapter extends BGARecyclerViewAdapter<HomeForumBean> {


    public HomeVideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_video_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeForumBean model) {
        GlideManager.loadImage1_1(mContext, model.getFrontCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_tag, model.getAudioTypeName());
        // play_count and real_play_count are both long, and their sum is formatted as one total,
        // for example 900 + 100 = 1000.
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getPlay_count() + model.getReal_play_count()) + "次");
        // isDelete must be non-null here. Only the exact string "0" hides the status view, and any
        // other value shows it.
        helper.getView(R.id.tv_status).setVisibility(model.getIsDelete().equals("0") ? View.GONE : View.VISIBLE);
    }


}

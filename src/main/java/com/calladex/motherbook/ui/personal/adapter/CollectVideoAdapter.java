/*
 * Binds collected videos to personal_item_collect_video rows, taking cover, name, type name and
 * play counts from the CollectBean's video item. tv_cancel taps go to the item-child click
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

public class CollectVideoAdapter extends BGARecyclerViewAdapter<CollectBean> {

    public CollectVideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_collect_video);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectBean model) {
        GlideManager.loadImage1_1(mContext, model.getVideo().getFrontCover(), helper.getImageView(R.id.iv_cover));
        helper.setText(R.id.tv_title, model.getVideo().getName());
        helper.setText(R.id.tv_tag, model.getVideo().getAudioTypeName());
        // Base and real play counts are summed before formatting and then suffixed with 次, whereas
        // the music list adds no suffix.
        helper.setText(R.id.tv_play_count, TimeUtil.formatPlayCount(model.getVideo().getPlayCount()+model.getVideo().getRealPlayCount())+"次");
        helper.setItemChildClickListener(R.id.tv_cancel);

    }
}

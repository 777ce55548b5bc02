/*
 * Binds article entries into RecyclerView rows. Each row gets a 4:3 cover loaded through
 * GlideManager, the title, and a time converted from the "yyyy-MM-dd HH:mm:ss" text into a
 * year-month-day-minute display pattern.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;

public class CenterListAdapter extends BGARecyclerViewAdapter<CenterListBean>{


    public CenterListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.audio_item_center_article);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CenterListBean model) {
        GlideManager.loadImage4_3(mContext,model.getImageurl(),helper.getImageView(R.id.iv_article));
        helper.setText(R.id.tv_title,model.getTitle());
        // The modified time wins when present, so an edited article shows when it last changed.
        // Only a null modified time falls back to the creation time, and both go through the same
        // pattern conversion.
        if (model.getGmtModified()!=null){
            helper.setText(R.id.tv_time, TimeUtil.timeFormat(model.getGmtModified(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        }else {
            helper.setText(R.id.tv_time, TimeUtil.timeFormat(model.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
        }
    }


}

/*
 * Shows a row of avatar images for a list entry, capped at eight cells, each loaded through
 * GlideManager.loadHead.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;

public class ListHeadImageAdapter extends BGARecyclerViewAdapter<FoodAllListBean.ItemimgeurlBean> {
    public ListHeadImageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.school_item_head_img);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FoodAllListBean.ItemimgeurlBean model) {
        // Only the first cell has its margins cleared, so the row starts flush with its container
        // while later cells keep the layout's spacing.
        if (position == 0) {
            LinearLayout llHead = (LinearLayout) helper.getView(R.id.layout);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llHead.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            llHead.setLayoutParams(layoutParams);
        }
        GlideManager.loadHead(mContext, model.getImageurl(), helper.getImageView(R.id.img));
    }

    @Override
    public int getItemCount() {
        // Caps the count at eight: twelve entries give 8 cells, and five entries give 5 through
        // the base count.
        return mData.size() >= 8 ? 8 : super.getItemCount();
    }
}

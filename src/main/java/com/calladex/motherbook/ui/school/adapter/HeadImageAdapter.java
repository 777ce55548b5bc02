package com.calladex.motherbook.ui.school.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.calladex.motherbook.R;

/**
 * Avatar strip of a course: one head per image url, an empty url shows the default head.
 */
public class HeadImageAdapter extends BGARecyclerViewAdapter<String> {
    public HeadImageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.school_item_head_img);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        // The first head has no margins, so the strip starts flush with its container.
        if (position == 0) {
            LinearLayout llHead = (LinearLayout) helper.getView(R.id.layout);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llHead.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            llHead.setLayoutParams(layoutParams);
        }
        GlideManager.loadHead(mContext, model, helper.getImageView(R.id.img));
    }
}

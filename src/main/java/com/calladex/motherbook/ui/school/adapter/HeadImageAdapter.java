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
        // Other heads keep the margins they were inflated with.
        LinearLayout llHead = (LinearLayout) helper.getView(R.id.layout);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llHead.getLayoutParams();
        int[] margins = (int[]) llHead.getTag(R.id.layout);
        if (margins == null) {
            margins = new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
            llHead.setTag(R.id.layout, margins);
        }
        if (position == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        llHead.setLayoutParams(layoutParams);
        GlideManager.loadHead(mContext, model, helper.getImageView(R.id.img));
    }
}

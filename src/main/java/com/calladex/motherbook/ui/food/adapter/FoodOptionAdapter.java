/*
 * Renders a row of selectable category chips, one per SortBean. The chip at the stored selected
 * position gets white text on a blue background, and every other chip gets dark text with a gray
 * outline.
 */
package com.calladex.motherbook.ui.food.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.SortBean;

public class FoodOptionAdapter extends BGARecyclerViewAdapter<SortBean> {
    /**
     * Selected index; it starts at 0, so the first chip is highlighted before any selection is
     * set.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Rebinds every row so the previously selected chip also loses its highlight.
        notifyDataSetChanged();
    }

    public FoodOptionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.community_item_channel_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SortBean item) {
        TextView tv_name = helper.getTextView(R.id.tv_name);
        if (mPosition == position) {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_name.setBackgroundResource(R.drawable.button_blue);
        } else {
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.black3b));
            tv_name.setBackgroundResource(R.drawable.rec_gray_stroke_r5);
        }
        helper.setText(R.id.tv_name, item.getClassifyName());
    }
}

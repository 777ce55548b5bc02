/*
 * Lists week numbers as selectable tabs. The row at mPosition gets a white background, a visible
 * flag icon and the main app color on its texts. Every other row gets the divider background, a
 * hidden flag and hint-colored texts.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;

public class QuestionLeftAdapter extends BGARecyclerViewAdapter<Integer> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Redraws all rows so that only the new position keeps the highlight.
        notifyDataSetChanged();
    }

    public QuestionLeftAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_question_left_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Integer model) {
        TextView tvWeek = helper.getTextView(R.id.tv_week);
        TextView tvUnit = helper.getTextView(R.id.tv_unit);
        helper.setText(R.id.tv_week, model + "");
        ImageView ivFlag = helper.getImageView(R.id.iv_flag);
        LinearLayout layout = helper.getView(R.id.layout);
        // Both branches set the background, the flag visibility and both text colors, so a reused
        // row never keeps its earlier styling.
        if (position == mPosition) {
            layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            ivFlag.setVisibility(View.VISIBLE);
            tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.appMainColor));
            tvUnit.setTextColor(ContextCompat.getColor(mContext,R.color.appMainColor));
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.dividerCommon));
            ivFlag.setVisibility(View.GONE);
            tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.hintCommon));
            tvUnit.setTextColor(ContextCompat.getColor(mContext,R.color.hintCommon));
        }
    }
}

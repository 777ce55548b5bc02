/*
 * Shows CityBean names as tag chips, and at most one chip, the one at mPosition, is drawn as
 * selected. setmPosition changes the selection and redraws the list. The starting value of -1
 * matches no row, so nothing is selected at first.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.CityBean;

public class CityAdapter extends BGARecyclerViewAdapter<CityBean> {

    private int mPosition;

    public CityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.diary_item_tag);
        mPosition = -1;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CityBean model) {
        TextView textView = helper.getTextView(R.id.tv_tag);
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // selected look. For example, with mPosition 2 only row 2 gets white text on the pink
        // background.
        if (mPosition == position) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackgroundResource(R.drawable.rec_pink_r99);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black33));
            textView.setBackgroundResource(R.drawable.rec_gray_stroke);
        }

        textView.setText(model.getName());
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // The whole list is refreshed because both the previously selected row and the newly
        // selected row must be rebound.
        notifyDataSetChanged();
    }
}

/*
 * Lists answer choices labelled A, B, C and so on, and highlights the one whose index matches
 * mPosition.
 */
package com.calladex.motherbook.ui.discover.hot.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;

public class HotOptionAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * -1 matches no row, so nothing is highlighted until setmPosition is called.
     */
    private int mPosition = -1;

    public HotOptionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_item_option);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Redraws every row so the previous choice loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        LinearLayout layout = helper.getView(R.id.layout);
        // Adds 65 to the index to get the letter: 0 gives 'A' and 2 gives 'C'.
        helper.setText(R.id.tv_position, "" + (char) (position + 65));
        helper.setText(R.id.tv_option, model);
        if (position == mPosition) {
            layout.setBackgroundResource(R.mipmap.bg_green_line_select);
        } else {
            layout.setBackgroundResource(R.mipmap.bg_gray_unselect);
        }
    }
}

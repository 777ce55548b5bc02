/*
 * Adapts a list of String items to a RecyclerView, inflating stage_item_tab for each row.
 */
package com.calladex.motherbook.ui.stage.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;

public class StageTabAdapter extends BGARecyclerViewAdapter<String> {

    public StageTabAdapter(RecyclerView recyclerView) {
        // The RecyclerView and the row layout id are both handed to the base adapter.
        super(recyclerView, R.layout.stage_item_tab);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
    }
}

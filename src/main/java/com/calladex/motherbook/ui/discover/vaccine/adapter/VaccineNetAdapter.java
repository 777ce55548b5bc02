/*
 * Adapter for a list of strings that inflates discover_item_vaccine_net for each row; fillData
 * writes nothing, so each row shows the layout as it is.
 */
package com.calladex.motherbook.ui.discover.vaccine.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;

public class VaccineNetAdapter extends BGARecyclerViewAdapter<String> {


    public VaccineNetAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_vaccine_net);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String data) {

    }

}

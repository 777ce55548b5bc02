/*
 * Binds a list of BabyBean items to rows of rv_item_baby_change, showing each item's time-age
 * label and its content text.
 */
package com.calladex.motherbook.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.BabyBean;

public class BabyChangeAdapter extends BGARecyclerViewAdapter<BabyBean> {
    public BabyChangeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_item_baby_change);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BabyBean model) {
        helper.getTextView(R.id.tv_baby_info_title).setText(model.getTimeAge());
        helper.getTextView(R.id.tv_baby_info_content).setText(model.getContent());
    }
}

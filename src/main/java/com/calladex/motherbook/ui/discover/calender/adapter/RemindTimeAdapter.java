/*
 * Binds each RemindTimeBean to one discover_item_remind_time row, putting the plan day into the
 * tv_day label and the time text into tv_time as it is.
 */
package com.calladex.motherbook.ui.discover.calender.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.calender.bean.RemindTimeBean;

/**
 * One row per reminder of the medication plan: its day and its time.
 */
public class RemindTimeAdapter extends BGARecyclerViewAdapter<RemindTimeBean> {

    public RemindTimeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_remind_time);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RemindTimeBean model) {
        // The int day is joined into the label text, so day 3 shows as 第3天, and 0 or a negative
        // day prints unchanged.
        helper.setText(R.id.tv_day, "第" + model.getDay() + "天");
        helper.setText(R.id.tv_time, model.getTime());
    }
}

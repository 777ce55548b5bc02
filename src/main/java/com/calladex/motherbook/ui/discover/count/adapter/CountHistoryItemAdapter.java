/*
 * Fills each sub-entry row of a count history record with its raw and effective click counts and
 * its time span, trimming the start and end timestamps to hours and minutes.
 */
package com.calladex.motherbook.ui.discover.count.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;

/**
 * Des：子项记录列表
 */
public class CountHistoryItemAdapter extends BGARecyclerViewAdapter<CountHistoryBean.ListBean> {

    public CountHistoryItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_move_history_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CountHistoryBean.ListBean model) {
        helper.setText(R.id.tv_real_count,model.getClicknum1()+"");
        helper.setText(R.id.tv_effect_count,model.getEffectiveclick1()+"");
        // Both ends are parsed in the full "yyyy-MM-dd HH:mm:ss" form and reformatted, so times
        // ending 09:15:00 and 10:15:00 display as 09:15~10:15.
        helper.setText(R.id.tv_time_range,TimeUtil.timeFormat(model.getStarttime1(),"yyyy-MM-dd HH:mm:ss","HH:mm") +
                "~" +TimeUtil.timeFormat(model.getEndtime1(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
    }
}

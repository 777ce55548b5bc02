/*
 * Binds each fetal-movement count history record to a list row, showing its formatted date, the
 * estimated daily total and a normal or abnormal badge. It then builds a nested list inside the
 * row so CountHistoryItemAdapter shows that record's sub-entries.
 */
package com.calladex.motherbook.ui.discover.count.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;

/**
 * Des：历史记录列表
 */
public class CountHistoryAdapter extends BGARecyclerViewAdapter<CountHistoryBean> {

    public CountHistoryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_move_history);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CountHistoryBean model) {
        helper.setText(R.id.tv_date, TimeUtil.timeFormat(model.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_total_count,"推算全天胎动次数 (" +model.getNum()+ ")");
        TextView statusTv = helper.getTextView(R.id.tv_status);
        // An isnomal value of 0 shows "normal" on a green badge; any other value, such as 1, shows
        // "abnormal" on a pink badge.
        if(model.getIsnomal() == 0){
            statusTv.setText("正常");
            statusTv.setBackgroundResource(R.drawable.rec_green_r99);
        }else {
            statusTv.setText("异常");
            statusTv.setBackgroundResource(R.drawable.rec_pink_r99);
        }
        // 设置子列表
        RecyclerView itemRecyclerView = helper.getView(R.id.item_recycler);
        // A fresh child adapter is created on every bind, so a recycled row shows only this
        // record's sub-entries.
        CountHistoryItemAdapter adapter = new CountHistoryItemAdapter(itemRecyclerView);
        itemRecyclerView.setAdapter(adapter);
        adapter.setData(model.getList());
    }
}

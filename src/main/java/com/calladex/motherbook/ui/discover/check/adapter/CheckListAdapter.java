/*
 * Fills each row of the check list from a CheckTimeBean: an ordinal label, the week, the focus
 * text, the date, and a radio icon that mirrors the is_selected flag. Taps on the icon are
 * reported as item-child clicks, so any toggling is left to the listener set on the adapter.
 */
package com.calladex.motherbook.ui.discover.check.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.Num2CN;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;

public class CheckListAdapter extends BGARecyclerViewAdapter<CheckTimeBean> {

    public CheckListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.discover_item_check_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CheckTimeBean model) {
        // Position is zero-based, so the row at position 0 gets the ordinal 1, converted by
        // Num2CN.
        helper.setText(R.id.tv_position, "第" + new Num2CN().cvt(position + 1, true) + "次产检");
        helper.setText(R.id.tv_week, model.getWeek() + "");
        helper.setText(R.id.tv_point, "产检重点:" + model.getPoint() + "");
        // Only the text before the first space of checkTime is kept, so a value of the form "day
        // time" shows just "day"; a value with no space is shown whole.
        helper.setText(R.id.tv_check_time, "正常产检时间:" + model.getCheckTime().split(" ")[0]);
        // Any is_selected value other than 0 shows the checked icon.
        helper.getImageView(R.id.iv_check).setImageResource(model.getIs_selected() == 0 ? R.mipmap.radio_oval_uncheck : R.mipmap.radio_oval_check);
        helper.setItemChildClickListener(R.id.iv_check);
    }
}

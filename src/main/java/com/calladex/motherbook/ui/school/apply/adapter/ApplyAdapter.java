/*
 * Renders ScheduleBean rows as a single-choice list. The row whose position equals the stored
 * selection gets the checked radio icon, and each row shows its start date plus a start~end time
 * range, both reformatted from the full date-time string.
 */
package com.calladex.motherbook.ui.school.apply.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;

public class ApplyAdapter extends BGARecyclerViewAdapter<ScheduleBean> {
    /**
     * Index of the selected row. It starts at 0, so the first row appears checked before any tap,
     * and it is never checked against the data size here.
     */
    private int mPosition = 0;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must redraw their icons.
        notifyDataSetChanged();
    }

    public ApplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.school_item_apply);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ScheduleBean model) {
        ImageView ivCheck = helper.getImageView( R.id.iv_check );
        if (position == mPosition) {
            ivCheck.setImageResource( R.mipmap.radio_oval_check );
        } else {
            ivCheck.setImageResource( R.mipmap.radio_oval_uncheck );
        }
        helper.setText( R.id.tv_date, TimeUtil.timeFormat( model.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日" ) );
        helper.setText( R.id.tv_time, TimeUtil.timeFormat( model.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm" ) +"~"+
                        TimeUtil.timeFormat( model.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm" ) );
    }
}

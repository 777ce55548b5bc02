/*
 * Binds StageBean records to personal_item_baby rows, showing name, avatar and reformatted
 * birthday, with a radio icon marking one selected row. The selected row is held in
 * currentPosition. setCurrentPosition stores it and rebinds every row, so only the matching
 * position shows the checked icon. Edit and delete taps are routed through the adapter's
 * item-child click listener.
 */
package com.calladex.motherbook.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.bean.StageBean;

public class BabyManageAdapter extends BGARecyclerViewAdapter<StageBean> {
    /**
     * -1 matches no adapter position, so no row is checked until a position is set.
     */
    private int currentPosition = -1;

    public BabyManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_item_baby);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StageBean model) {
        helper.setItemChildClickListener(R.id.tv_edit);
        helper.setItemChildClickListener(R.id.tv_delete);
        helper.getImageView(R.id.iv_check).setImageResource(currentPosition == position ? R.mipmap.radio_oval_check : R.mipmap.radio_oval_uncheck);
        helper.setText(R.id.tv_name, model.getBabyname());
        // The birthday string is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown in
        // year-month-day form after the fixed label.
        helper.setText(R.id.tv_birthday, "宝宝生日：" + TimeUtil.timeFormat(model.getBabybirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        GlideManager.loadHead(mContext,model.getAvatar(),helper.getImageView(R.id.iv_head));
    }
}

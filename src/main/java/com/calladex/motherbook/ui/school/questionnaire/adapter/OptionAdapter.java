package com.calladex.motherbook.ui.school.questionnaire.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.school.bean.OptionBean;

/**
 * Options of one question, lettered A, B, C... The chosen option is highlighted; type 0 is
 * answering, any other type shows a finished answer.
 */
public class OptionAdapter extends BGARecyclerViewAdapter<OptionBean> {

    private int type;

    public OptionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.hot_item_option);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OptionBean model) {
        LinearLayout layout = helper.getView(R.id.layout);
        helper.setText(R.id.tv_position, "" + (char) ('A' + position));
        helper.setText(R.id.tv_option, model.getName());
        if (model.isSelect()) {
            layout.setBackgroundResource(R.mipmap.bg_green_line_select);
        } else {
            layout.setBackgroundResource(R.mipmap.bg_gray_unselect);
        }
        // A finished answer cannot be changed, so its rows do not react to taps.
        layout.setEnabled(type == 0);
    }
}

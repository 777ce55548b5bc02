/*
 * Renders the selectable list of CityBean entries with exactly one row highlighted. The
 * highlighted index lives in mPosition. setmPosition stores a new index and redraws every row.
 * fillData compares each bound row's position with that index. A match gets a white background, a
 * visible flag and bold text; any other row gets the divider colour, a hidden flag and normal
 * text.
 */
package com.calladex.motherbook.ui.department.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.bean.CityBean;

public class DepartmentAreaAdapter extends BGARecyclerViewAdapter<CityBean> {
    /**
     * Index of the highlighted row. It starts at the int default of 0, so the first row is
     * highlighted before any click.
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // All rows are rebound because both the previously highlighted row and the new one must
        // change style.
        notifyDataSetChanged();
    }

    public DepartmentAreaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.department_item_area);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CityBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_flag);
        RelativeLayout layout = helper.getView(R.id.layout);
        if (position == mPosition) {
            layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            imageView.setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv_area).getPaint().setFakeBoldText(true);
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dividerCommon));
            imageView.setVisibility(View.GONE);
            helper.getTextView(R.id.tv_area).getPaint().setFakeBoldText(false);

        }
        helper.setText(R.id.tv_area, model.getName());

    }
}

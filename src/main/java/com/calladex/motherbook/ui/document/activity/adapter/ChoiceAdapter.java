/*
 * Lists option strings with a radio icon and tracks which rows are selected, where row 0 excludes
 * all the others. setData resets the selection so only row 0 is on, setSelect applies a tap and
 * redraws, and fillData shows the icons only while isSubmit is true.
 */
package com.calladex.motherbook.ui.document.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Selection flag for each row position, rebuilt on every setData.
     */
    private Map<Integer, Boolean> map;
    /**
     * Read in fillData; setting it does not redraw, so a change shows on the next bind.
     */
    private boolean isSubmit;

    public ChoiceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.document_item_select);
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                map.put(i, true);
            } else {
                map.put(i, false);
            }
        }
    }

    public void setSelect(int position, boolean isCheck) {
        // Choosing row 0 turns every other row off.
        if (position == 0) { // 第一行点击
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    map.put(i, true);
                } else {
                    map.put(i, false);
                }
            }
        } else {
            // Any other row turns row 0 off. If unchecking it leaves nothing selected, row 0 comes
            // back on. With rows A, B and C, tapping B gives {false, true, false}, and untapping B
            // makes every row false, so row 0 is set true again.
            map.put(0, false);
            if (isCheck) { // 选中
                map.put(position, isCheck);
            } else { // 取消选中
                map.put(position, isCheck);

                if (isAllNotSelect()) {
                    map.put(0, true);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Counts unselected rows and returns true once the count equals the row count, so it is true
     * only when every row is off.
     */
    public boolean isAllNotSelect() {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!map.get(i)) {
                count++;
            }

            if (count == mData.size()) {
                return true;
            }
        }

        return false;
    }

    public boolean getSelect(int position) {
        return map.get(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.tv_name, model);
        ImageView imageView = helper.getImageView(R.id.iv_select);

        if (isSubmit) {
            imageView.setVisibility(View.VISIBLE);
            if (getSelect(position)) {
                imageView.setImageResource(R.mipmap.radio_oval_check);
            } else {
                imageView.setImageResource(R.mipmap.radio_oval_uncheck);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}

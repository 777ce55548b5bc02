/*
 * Lists diary tags, with at most one highlighted as selected. mPosition holds the selected row,
 * and -1 means no selection. setmPosition calls notifyDataSetChanged so every row rebinds: for
 * example, setmPosition(2) draws row 2 white on pink and resets the row selected before to black
 * on a gray outline.
 */
package com.calladex.motherbook.ui.discover.diary.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;

@SuppressWarnings({"unused","deprecation"})
public class TagListAdapter extends BGARecyclerViewAdapter<DiaryTagBean> {
    // Selected row index; -1 means none.
    private int mPosition=-1;
    public TagListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.diary_item_tag);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, DiaryTagBean model) {
        TextView textView=helper.getTextView(R.id.tv_tag);
        if (mPosition==i) {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            textView.setBackgroundResource(R.drawable.rec_pink_r99);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.black33));
            textView.setBackgroundResource(R.drawable.rec_gray_stroke);
        }
        textView.setText(model.getLabelname());
    }
    public int getmPosition() {
        return mPosition;
    }
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }
}

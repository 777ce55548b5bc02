/*
 * Stand-in for flowlayout-lib's TagFlowLayout (not served): a FlowLayout of tags from a TagAdapter.
 * One tag at a time is selected (the callers read a single choice): a tap selects a tag, a tap on
 * the selected one clears it, and the listener gets the selected positions. A selected tag view is
 * in the selected state, so a state list background shows it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.setLayout(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
        onAdapterChanged();
    }

    void onAdapterChanged() {
        mSelected.clear();
        mSelected.addAll(mAdapter.getPreCheckedList());
        showSelection();
    }

    private void onTagClick(int position) {
        if (mSelected.contains(position)) {
            mSelected.clear();
        } else {
            mSelected.clear();
            mSelected.add(position);
        }
        showSelection();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}

/*
 * Stand-in for flowlayout-lib's TagAdapter (not served): makes a tag view per item and holds the
 * positions selected at first.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The positions shown as selected; the layout using this adapter shows them at once. */
    public void setSelectedList(int... poses) {
        mCheckedPositions.clear();
        for (int pos : poses) {
            mCheckedPositions.add(pos);
        }
        if (mLayout != null) {
            mLayout.onAdapterChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}

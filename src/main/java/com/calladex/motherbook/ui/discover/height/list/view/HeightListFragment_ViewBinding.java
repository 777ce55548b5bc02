/*
 * Connects the fragment's view fields to the views found by id in the inflated layout, and clears
 * those fields again on unbind.
 */
package com.calladex.motherbook.ui.discover.height.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HeightListFragment_ViewBinding implements Unbinder {
    private HeightListFragment target;

    public HeightListFragment_ViewBinding(HeightListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // change fails here.
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HeightListFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataRecycler = null;
        target.llAdd = null;
    }
}

/*
 * Sets the record fragment's RecyclerView and pull-to-refresh layout from the given root view,
 * throwing if either id is missing or has the wrong type. unbind sets both fields to null and
 * blocks a second call. Only the two-argument constructor exists, so callers must pass the root
 * view, as RecordFragment.onCreateView does.
 */
package com.calladex.motherbook.ui.stage.record.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;

    @UiThread
    public RecordFragment_ViewBinding(RecordFragment target, View source) {
        this.target = target;

        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        RecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a repeated unbind fail the check above.
        this.target = null;

        target.dataRecycler = null;
        target.pullToRefresh = null;
    }
}

/*
 * Connects a DiaryListActivity to its layout. The two-argument constructor finds each required
 * view by id and casts it into one of the activity's fields. It also gives the title_back view a
 * debounced click listener that calls the activity's no-argument onViewClicked. unbind() reverses
 * this once by clearing the fields and that listener; a second call throws IllegalStateException.
 */
package com.calladex.motherbook.ui.discover.diary.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DiaryListActivity_ViewBinding implements Unbinder {
    private DiaryListActivity target;

    /**
     * The back view is kept only so unbind() can remove its listener; the activity has no field
     * for it.
     */
    private View view2131231537;

    public DiaryListActivity_ViewBinding(DiaryListActivity target) {
        // Searches the window's decor view, so each id must exist in the activity's current
        // window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type throws during construction, and the error message names
     * the field.
     */
    public DiaryListActivity_ViewBinding(final DiaryListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.statusBarFix = view;
        view = Utils.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
        target.tvDays = Utils.castView(view, R.id.tv_days, "field 'tvDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_days_info, "field 'tvDaysInfo'");
        target.tvDaysInfo = Utils.castView(view, R.id.tv_days_info, "field 'tvDaysInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
        target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.data_recycler, "field 'dataRecycler'");
        target.dataRecycler = Utils.castView(view, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
        target.pullToRefresh = Utils.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend'");
        target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131231537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded because the activity's handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DiaryListActivity target = this.target;
        // target also serves as the bound flag: null means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarFix = null;
        target.tvDays = null;
        target.tvDaysInfo = null;
        target.tvTotalCount = null;
        target.dataRecycler = null;
        target.pullToRefresh = null;
        target.ivSend = null;

        // Removing the listener releases the activity reference that the listener captured.
        view2131231537.setOnClickListener(null);
        view2131231537 = null;
    }
}

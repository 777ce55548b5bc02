/*
 * Wires CheckListActivity's annotated fields to views under a root view, and sends clicks from the
 * back button and the set-days row to the activity's single onClick handler. That handler tells
 * the two apart by view id. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. unbind nulls each bound field and removes both
 * listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.calladex.motherbook.ui.discover.check.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class CheckListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private CheckListActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View titleBackView;
    private View setDaysView;

    @UiThread
    public CheckListActivity_ViewBinding(CheckListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted name
        // appears in that error message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        // Both clickable views call the same onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_days, "method 'onClick'");
        setDaysView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap requests permissions
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckListActivity target = this.target;
        // Guards against a second unbind after the bindings have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.dataRecycler = null;
        target.tvDays = null;
        target.tvLeftText = null;
        target.tvRightText = null;

        // Removing the listeners drops their references to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        setDaysView.setOnClickListener(null);
        setDaysView = null;
    }
}

/*
 * Wires CheckDetailActivity's annotated fields to views found under a root view, and routes clicks
 * on the back button to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root, so the activity's content view must already be set. unbind nulls every bound
 * field, detaches the click listener and clears the target. A second unbind call throws
 * IllegalStateException.
 */
package com.calladex.motherbook.ui.discover.check.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class CheckDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private CheckDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View titleBackView;

    @UiThread
    public CheckDetailActivity_ViewBinding(CheckDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckDetailActivity_ViewBinding(final CheckDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView. The quoted field name appears
        // in that error message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // Looked up as a plain View, so no type check is made for this field.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvOtherProject = Utils.findRequiredViewAsType(source, R.id.tv_other_project, "field 'tvOtherProject'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // triggers back navigation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckDetailActivity target = this.target;
        // Guards against a second unbind after the bindings have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.line = null;
        target.tvWeek = null;
        target.tvDescription = null;
        target.tvProject = null;
        target.tvCheckTime = null;
        target.tvOtherProject = null;
        target.tvNote = null;

        // Detaching the listener drops its reference to the activity, so the released activity is
        // not kept alive through the view.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

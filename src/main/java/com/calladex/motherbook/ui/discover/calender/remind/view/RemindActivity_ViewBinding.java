/*
 * Connects RemindActivity to its content layout: each view field is looked up by id and cast, and
 * the begin, end, counts and times rows plus the title back view get click listeners. Row clicks
 * are forwarded to onViewClicked(View) with the clicked view, and the back view calls the
 * no-argument onViewClicked(). unbind reverses this by nulling the fields and removing the
 * listeners, and a second unbind throws.
 */
package com.calladex.motherbook.ui.discover.calender.remind.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class RemindActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbinding, which is how a repeated unbind is detected.
     */
    private RemindActivity target;

    /**
     * The clickable views are held here so unbind can still remove their listeners after nulling
     * the target's fields; the title back view has no target field at all.
     */
    private View llBeginView;
    private View llEndView;
    private View llCountsView;
    private View llTimesView;
    private View titleBackView;

    public RemindActivity_ViewBinding(RemindActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RemindActivity_ViewBinding(final RemindActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_begin, "field 'llBegin' and method 'onViewClicked'");
        target.llBegin = Utils.castView(view, R.id.ll_begin, "field 'llBegin'", LinearLayout.class);
        llBeginView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to
        // onViewClicked(View), which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
        llEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_counts, "field 'llCounts' and method 'onViewClicked'");
        target.llCounts = Utils.castView(view, R.id.ll_counts, "field 'llCounts'", LinearLayout.class);
        llCountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_times, "field 'llTimes' and method 'onViewClicked'");
        target.llTimes = Utils.castView(view, R.id.ll_times, "field 'llTimes'", LinearLayout.class);
        llTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);

        // Bound only for its click; no field of the target receives this view.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.etName = null;
        target.tvBegin = null;
        target.llBegin = null;
        target.tvEnd = null;
        target.llEnd = null;
        target.tvCounts = null;
        target.llCounts = null;
        target.tvTimes = null;
        target.llTimes = null;
        target.tvSubmit = null;

        // Listeners are removed so the views no longer reach the activity after unbinding.
        llBeginView.setOnClickListener(null);
        llBeginView = null;
        llEndView.setOnClickListener(null);
        llEndView = null;
        llCountsView.setOnClickListener(null);
        llCountsView = null;
        llTimesView.setOnClickListener(null);
        llTimesView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

/*
 * Fills RecordPregnancyActivity's view fields from the layout and routes taps on title_back to
 * onViewClicked, and unbind undoes both. The one-argument constructor searches the window's decor
 * view, while the two-argument one takes any root view. Each lookup fails if its id is missing or
 * the view has the wrong type.
 */
package com.calladex.motherbook.ui.record.pregnancy.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class RecordPregnancyActivity_ViewBinding implements Unbinder {
    private RecordPregnancyActivity target;

    /**
     * Kept so unbind can later remove the click listener it set.
     */
    private View titleBackView;

    public RecordPregnancyActivity_ViewBinding(RecordPregnancyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordPregnancyActivity_ViewBinding(final RecordPregnancyActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // A debouncing listener ignores rapid repeat taps, so a double tap doesn't go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RecordPregnancyActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.rlTitle = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Clearing the listener drops the anonymous class's hold on the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

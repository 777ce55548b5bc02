/*
 * Finds the title text, divider line, tab layout and view pager of a StageListActivity in its view
 * tree and stores them in the activity's fields. Clicks on title_back are routed to
 * target.onViewClicked. unbind sets those fields to null and removes the click listener, which is
 * why the clicked view is kept in titleBackView.
 */
package com.calladex.motherbook.ui.stage.activity.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.flyco.tablayout.CommonTabLayout;

public class StageListActivity_ViewBinding implements Unbinder {
    private StageListActivity target;

    /**
     * Kept only so that unbind can remove the listener from this view.
     */
    private View titleBackView;

    @UiThread
    public StageListActivity_ViewBinding(StageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StageListActivity_ViewBinding(final StageListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field or method in the error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once for a
        // quick burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StageListActivity target = this.target;
        // Guards against a second unbind, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.line = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

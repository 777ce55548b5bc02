/*
 * Fills PrepareInfoActivity's annotated view fields and wires its back button to onViewClicked,
 * then clears all of them on unbind. Fields are written straight into the activity from the root
 * view. Typed lookups fail if the view has a different class. The back view is kept here so its
 * listener can be removed.
 */
package com.calladex.motherbook.ui.discover.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.flyco.tablayout.CommonTabLayout;

public class PrepareInfoActivity_ViewBinding implements Unbinder {

    private PrepareInfoActivity target;

    private View titleBackView;

    @UiThread
    public PrepareInfoActivity_ViewBinding(PrepareInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrepareInfoActivity_ViewBinding(final PrepareInfoActivity target, View source) {
        this.target = target;

        // statusBarFix is a plain View, so no type check is needed; the other three fields are
        // checked against their declared classes.
        target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no parameter, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is nulled, so a
        // second call fails fast.
        PrepareInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarFix = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.titleRight = null;

        // Removing the listener releases the anonymous class, and with it its hold on the
        // activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

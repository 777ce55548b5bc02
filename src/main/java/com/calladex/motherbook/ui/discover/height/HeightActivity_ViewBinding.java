/*
 * Connects HeightActivity to its layout. The constructor looks up the pager, the status-bar spacer
 * and the tab strip by id and stores them in the activity's fields. It also attaches a click
 * listener to the back button that calls onViewClicked. unbind undoes both and may run only once.
 */
package com.calladex.motherbook.ui.discover.height;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HeightActivity_ViewBinding implements Unbinder {
  private HeightActivity target;

  private View titleBackView;

  @UiThread
  public HeightActivity_ViewBinding(HeightActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightActivity_ViewBinding(final HeightActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // Each findRequired call throws an exception naming the field or method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener later.
    titleBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap goes back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.statusBarFix = null;
    target.tabLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

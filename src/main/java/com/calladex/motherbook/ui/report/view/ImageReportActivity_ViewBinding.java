/*
 * Connects ImageReportActivity's annotated fields to views found by id, attaches the back-button
 * handler, and undoes both in unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form accepts any root. Every lookup is required, so a layout
 * lacking one of these ids fails here instead of leaving a null field.
 */
package com.calladex.motherbook.ui.report.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class ImageReportActivity_ViewBinding implements Unbinder {
  private ImageReportActivity target;

  private View view2131297407;

  @UiThread
  public ImageReportActivity_ViewBinding(ImageReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageReportActivity_ViewBinding(final ImageReportActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The clicked view is kept in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been released
    // on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw instead of repeating the work; afterwards
   * the activity's bound fields are null and the back button has no listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.ivManager = null;
    target.viewpager = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

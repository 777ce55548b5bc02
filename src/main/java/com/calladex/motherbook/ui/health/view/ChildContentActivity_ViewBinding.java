/*
 * Connects ChildContentActivity's annotated fields and its back-button handler to views in the
 * layout, and clears them again on unbind. The constructor looks up each view by id; a view that
 * is missing or of the wrong type makes the lookup fail at once. It then attaches a click listener
 * to the back button. unbind nulls the same fields and removes that listener.
 */
package com.calladex.motherbook.ui.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class ChildContentActivity_ViewBinding implements Unbinder {
  private ChildContentActivity target;

  /**
   * The back button is kept here so unbind can remove the listener that the constructor attached.
   */
  private View viewTitleBack;

  @UiThread
  public ChildContentActivity_ViewBinding(ChildContentActivity target) {
    // The activity form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildContentActivity_ViewBinding(final ChildContentActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap runs onViewClicked only once.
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
    ChildContentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.viewpager = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

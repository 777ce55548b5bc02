/*
 * Connects ChildHealthCareActivity's title views and its three entry rows to views in the layout,
 * and binds the back button to onViewClicked. Each lookup is required, so a layout without one of
 * these ids, or with a view of another type, fails when the binding is made. unbind reverses every
 * assignment and removes the back-button listener, and it can run only once per binding.
 */
package com.calladex.motherbook.ui.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class ChildHealthCareActivity_ViewBinding implements Unbinder {
  private ChildHealthCareActivity target;

  /**
   * The back button is held here so unbind can detach the listener it was given.
   */
  private View viewTitleBack;

  @UiThread
  public ChildHealthCareActivity_ViewBinding(ChildHealthCareActivity target) {
    // The single-argument form binds against the activity's entire decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildHealthCareActivity_ViewBinding(final ChildHealthCareActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The three entry rows are bound here, but their clicks are set up by the activity itself in
    // initListener, not by this binding.
    target.llRecordNewborn = Utils.findRequiredViewAsType(source, R.id.ll_record_newborn, "field 'llRecordNewborn'", LinearLayout.class);
    target.llRecordChild = Utils.findRequiredViewAsType(source, R.id.ll_record_child, "field 'llRecordChild'", LinearLayout.class);
    target.llRecordPreschoolAge = Utils.findRequiredViewAsType(source, R.id.ll_record_preschool_age, "field 'llRecordPreschoolAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debouncing listener ignores quick repeat taps, so the back action fires once per burst.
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
    ChildHealthCareActivity target = this.target;
    // Because target is nulled before the fields are cleared, calling unbind twice throws instead
    // of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.llRecordNewborn = null;
    target.llRecordChild = null;
    target.llRecordPreschoolAge = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

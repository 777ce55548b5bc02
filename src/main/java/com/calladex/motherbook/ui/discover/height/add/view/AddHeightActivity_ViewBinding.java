/*
 * Binds AddHeightActivity's title, two number fields, date text and submit button from the layout
 * into its fields. Clicks on the back button and on the date row both go to the single
 * onViewClicked(View) handler, which tells them apart by id. unbind releases every field and both
 * listeners, and throws if it is called twice.
 */
package com.calladex.motherbook.ui.discover.height.add.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class AddHeightActivity_ViewBinding implements Unbinder {
  private AddHeightActivity target;

  private View titleBackView;

  private View llDateView;

  @UiThread
  public AddHeightActivity_ViewBinding(AddHeightActivity target) {
    // With no root passed in, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHeightActivity_ViewBinding(final AddHeightActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The same view variable is reused for each clickable view; each one is also stored in its own
    // field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHeightActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvDate = null;
    target.tvSubmit = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}

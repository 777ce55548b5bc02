/*
 * Binds AddWeightActivity's annotated fields to views found by id and wires the back button to
 * onViewClicked. unbind clears those fields and the listener again.
 */
package com.calladex.motherbook.ui.discover.weight.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.RulerView;
import com.calladex.motherbook.R;

public class AddWeightActivity_ViewBinding implements Unbinder {
  private AddWeightActivity target;

  private View viewTitleBack;

  @UiThread
  public AddWeightActivity_ViewBinding(AddWeightActivity target) {
    // This constructor searches from the window's decor view, so the content view must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeightActivity_ViewBinding(final AddWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its click listener.
    viewTitleBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so the
    // back action does not fire twice.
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
    AddWeightActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvWeight = null;
    target.rulerView = null;
    target.tvSubmit = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

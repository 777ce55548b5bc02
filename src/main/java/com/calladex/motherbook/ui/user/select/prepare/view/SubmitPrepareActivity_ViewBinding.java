/*
 * Connects SubmitPrepareActivity to its layout. It looks up three TextViews into the activity's
 * fields and sets a click listener on four views, each routing to onViewClicked. The views with
 * listeners are kept in fields so unbind can clear them, and unbind may run only once per binding.
 */
package com.calladex.motherbook.ui.user.select.prepare.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SubmitPrepareActivity_ViewBinding implements Unbinder {
  private SubmitPrepareActivity target;

  private View viewTitleBack;

  private View viewDate;

  private View viewCycle;

  private View viewSubmit;

  public SubmitPrepareActivity_ViewBinding(SubmitPrepareActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPrepareActivity_ViewBinding(final SubmitPrepareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the string names the
    // field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cycle, "method 'onViewClicked'");
    viewCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitPrepareActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields and removes the listeners so the views no longer hold the
    // activity.
    target.titleName = null;
    target.tvDate = null;
    target.tvCycle = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewCycle.setOnClickListener(null);
    viewCycle = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

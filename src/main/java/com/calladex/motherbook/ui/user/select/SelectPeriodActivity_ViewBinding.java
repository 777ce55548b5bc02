/*
 * Looks up the five views SelectPeriodActivity uses, assigns them to its fields, and attaches a
 * debounced listener to the cancel view that calls onViewClicked. unbind reverses this: it nulls
 * the fields and detaches the listener, and it may run only once.
 */
package com.calladex.motherbook.ui.user.select;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SelectPeriodActivity_ViewBinding implements Unbinder {
  private SelectPeriodActivity target;

  /**
   * Keeps the cancel view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131296637;

  public SelectPeriodActivity_ViewBinding(SelectPeriodActivity target) {
    // With no root given, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPeriodActivity_ViewBinding(final SelectPeriodActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPeriodActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;

    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}

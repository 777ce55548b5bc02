/*
 * Binds SubmitBabyActivity's seven fields to their views. Taps on the back button, date row, sex
 * row and submit button all go to one onViewClicked method, which tells them apart by id. unbind
 * clears the fields, detaches the four listeners and nulls the stored views; a second call throws.
 */
package com.calladex.motherbook.ui.user.select.baby.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SubmitBabyActivity_ViewBinding implements Unbinder {
  private SubmitBabyActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131297407;

  private View view2131296804;

  private View view2131296877;

  private View view2131297625;

  public SubmitBabyActivity_ViewBinding(SubmitBabyActivity target) {
    // Searches the whole window from its decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitBabyActivity_ViewBinding(final SubmitBabyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of the wrong type, fails binding with a
    // message naming the field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etHead = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'etHead'", EditText.class);
    // view is reused for each click target; the field copy is what unbind later uses.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // The debouncing listener drops repeat taps that arrive too close together, which damps double
    // taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.titleName = null;
    target.etName = null;
    target.tvDate = null;
    target.tvSex = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etHead = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
  }
}

/*
 * Connects FollicleActivity to its layout. The constructor finds twelve views by id, stores them
 * in the activity's fields, and routes back-button clicks to onViewClicked through a debounced
 * listener. unbind sets those fields to null and detaches the listener, and a second call throws.
 */
package com.calladex.motherbook.ui.discover.calender.follicle.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class FollicleActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null while the views are bound; unbind clears it first so that a repeat call
   * is detected.
   */
  private FollicleActivity target;

  /**
   * Only the back button gets a listener here; the activity wires the four picker rows itself.
   */
  private View viewTitleBack;

  @UiThread
  public FollicleActivity_ViewBinding(FollicleActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollicleActivity_ViewBinding(final FollicleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at bind time, so the layout must hold all
    // twelve ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.etCountLeft = Utils.findRequiredViewAsType(source, R.id.et_count_left, "field 'etCountLeft'", EditText.class);
    target.tvCountLeft = Utils.findRequiredViewAsType(source, R.id.tv_count_left, "field 'tvCountLeft'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.etCountRight = Utils.findRequiredViewAsType(source, R.id.et_count_right, "field 'etCountRight'", EditText.class);
    target.tvCountRight = Utils.findRequiredViewAsType(source, R.id.tv_count_right, "field 'tvCountRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollicleActivity target = this.target;
    // Guards against unbinding twice, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvDate = null;
    target.llDate = null;
    target.etCountLeft = null;
    target.tvCountLeft = null;
    target.llLeft = null;
    target.etCountRight = null;
    target.tvCountRight = null;
    target.llRight = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvSubmit = null;

    // Removing the listener stops the back button from keeping a reference to the activity after
    // unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

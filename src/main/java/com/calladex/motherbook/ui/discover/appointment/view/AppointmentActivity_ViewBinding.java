/*
 * Connects AppointmentActivity to its layout: the constructor looks up the title and image views,
 * assigns them to the activity's fields, and attaches a back-view listener that calls
 * onViewClicked. unbind reverses all of this and may run only once after construction.
 */
package com.calladex.motherbook.ui.discover.appointment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  private View viewTitleBack;

  /**
   * The window's decor view is the root, so the activity's content view must be set before this
   * runs or the lookups throw.
   */
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", ImageView.class);
    // Keeping the back view in viewTitleBack lets unbind detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivTake = null;

    // Removing the listener drops its reference to the activity held through target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

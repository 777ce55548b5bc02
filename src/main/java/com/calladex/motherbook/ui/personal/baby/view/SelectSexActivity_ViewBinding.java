/*
 * Binds SelectSexActivity's title text and routes debounced clicks on the back, boy and girl views
 * to its onClick(View), which switches on the view id. unbind() nulls the field and removes the
 * three listeners, and it throws if the binding was already cleared.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  /**
   * These views are held only so that unbind() can detach their listeners.
   */
  private View titleBackView;

  private View ivBoyView;

  private View ivGirlView;

  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // Looks in the window's decor view, so the layout must be set on the activity beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_boy, "method 'onClick'");
    ivBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "method 'onClick'");
    ivGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSexActivity target = this.target;
    // Clearing target first makes any later unbind() call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivBoyView.setOnClickListener(null);
    ivBoyView = null;
    ivGirlView.setOnClickListener(null);
    ivGirlView = null;
  }
}

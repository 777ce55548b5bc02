/*
 * Connects CurveActivity to its layout. The constructor looks up the title, the current-month text
 * and the chart by id and stores them in the activity's fields. It also routes clicks on the back
 * button and the two arrows to onViewClicked through debounced listeners. unbind undoes both steps
 * and may run only once.
 */
package com.calladex.motherbook.ui.discover.calender.curve.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.HorizontalLineView;

public class CurveActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null while the views are bound; unbind clears it first.
   */
  private CurveActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewIvPrevious;

  private View viewIvNext;

  @UiThread
  public CurveActivity_ViewBinding(CurveActivity target) {
    // When no root is passed, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurveActivity_ViewBinding(final CurveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // contain every one of these ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", HorizontalLineView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The listener is debounced, so a rapid repeat tap is dropped instead of being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CurveActivity target = this.target;
    // A second call lands here because target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvCurrent = null;
    target.lineView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}

/*
 * Ties ScanActivity to its layout by finding each required view by id and filling the activity's
 * container, status bar, flash icon and label fields. Clicks on title_back, ll_flash and ll_select
 * are sent to onViewClicked with the clicked view. The three clickable views are kept so that
 * unbind can remove their listeners before dropping every reference.
 */
package com.calladex.motherbook.ui.discover.vaccine.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View titleBackView;

  private View llFlashView;

  private View llSelectView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // status_bar_fix is looked up as a plain View because the activity only changes its layout
    // params.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on its id pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flash, "method 'onViewClicked'");
    llFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Throws on a second call instead of acting on fields and listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.statusBarFix = null;
    target.ivFlash = null;
    target.tvFlash = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llFlashView.setOnClickListener(null);
    llFlashView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}

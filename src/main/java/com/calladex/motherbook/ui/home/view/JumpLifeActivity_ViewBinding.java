/*
 * Assigns JumpLifeActivity's content, title-name and back-button fields from views found by id,
 * and routes clicks on the back, open and download views to onViewClicked. The back view is both a
 * field and a click source, so it is looked up once, cast for the field, and kept for listener
 * removal. unbind nulls the three fields, detaches the three listeners, and can run only once.
 */
package com.calladex.motherbook.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class JumpLifeActivity_ViewBinding implements Unbinder {
  private JumpLifeActivity target;

  private View titleBackView;
  private View ivOpenView;
  private View ivDownloadView;

  public JumpLifeActivity_ViewBinding(JumpLifeActivity target) {
    // Uses the window's decor view as the search root, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public JumpLifeActivity_ViewBinding(final JumpLifeActivity target, View source) {
    this.target = target;

    View view;
    // These two views only fill fields and get no listener, so no reference to them is kept here.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // Casting the view already found avoids a second lookup of the same id; a view at this id that
    // is not an ImageView makes this throw.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The open and download views have no activity field, so the binding's own fields are the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the activity's fields are cleared
    // through the local.
    JumpLifeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.titleName = null;
    target.titleBack = null;

    // The listeners are removed through the kept views because the activity has no fields for the
    // open and download views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}

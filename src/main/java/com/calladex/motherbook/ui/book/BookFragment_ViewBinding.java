/*
 * Assigns BookFragment's status-bar spacer and root LinearLayout from the given source view.
 * unbind nulls both fields, and it throws IllegalStateException if called again after clearing.
 */
package com.calladex.motherbook.ui.book;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    // rootLayout must be a LinearLayout, because BookFragment.initView gives the spacer
    // LinearLayout.LayoutParams.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.rootLayout = null;
  }
}

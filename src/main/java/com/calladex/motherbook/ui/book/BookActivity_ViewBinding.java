/*
 * Binds a BookActivity's progress bar, web view and status-bar spacer from a source view, and
 * sends clicks on the back and right title views through debouncing listeners to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * clears every field and listener it set, and works only once.
 */
package com.calladex.motherbook.ui.book;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back title view; the next field
   * does the same for the right title view.
   */
  private View view7f080049;

  private View view7f080051;

  public BookActivity_ViewBinding(BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookActivity_ViewBinding(final BookActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.statusBarFix = null;

    // Listeners are removed as well as fields nulled, so the views stop calling into the activity
    // after unbind.
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
  }
}

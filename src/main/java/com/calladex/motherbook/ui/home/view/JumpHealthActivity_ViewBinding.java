/*
 * Connects the back, open and download views of JumpHealthActivity to its onViewClicked handler
 * and detaches them again in unbind. No activity fields are assigned. The binding therefore keeps
 * each clicked view itself, since those references are the only way to remove the listeners later.
 */
package com.calladex.motherbook.ui.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class JumpHealthActivity_ViewBinding implements Unbinder {
  private JumpHealthActivity target;

  private View ivBackView;
  private View ivOpenView;
  private View ivDownloadView;

  public JumpHealthActivity_ViewBinding(JumpHealthActivity target) {
    // Searches the whole window's decor view for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  public JumpHealthActivity_ViewBinding(final JumpHealthActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the method text appears only in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // There are no activity fields to clear, so the target field is checked and nulled directly; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching releases the anonymous listeners, which capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}

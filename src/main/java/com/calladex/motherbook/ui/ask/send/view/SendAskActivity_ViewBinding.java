/*
 * Connects SendAskActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields, then hooks the back view to onViewClicked through a
 * debouncing click listener. unbind undoes this by clearing those fields and the listener, and it
 * may run only once.
 */
package com.calladex.motherbook.ui.ask.send.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.EditTextWithScrollView;
import com.calladex.motherbook.R;

public class SendAskActivity_ViewBinding implements Unbinder {
  private SendAskActivity target;

  private View view7f0904b4;

  @UiThread
  public SendAskActivity_ViewBinding(SendAskActivity target) {
    // The single-argument form searches the whole window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAskActivity_ViewBinding(final SendAskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditTextWithScrollView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener.
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAskActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.rlTitle = null;
    target.etContent = null;
    target.recyclerPhoto = null;
    target.scrollView = null;
    target.tvDelete = null;

    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
  }
}

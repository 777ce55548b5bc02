/*
 * Connects OnlineRegisterActivity's title, title bar and content fields to views by id and routes
 * clicks on the back view to onClick. The one-argument constructor searches from the window's
 * decor view. unbind clears every field and the listener, and it throws if run twice.
 */
package com.calladex.motherbook.ui.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class OnlineRegisterActivity_ViewBinding implements Unbinder {
  private OnlineRegisterActivity target;

  private View view2131297407;

  @UiThread
  public OnlineRegisterActivity_ViewBinding(OnlineRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineRegisterActivity_ViewBinding(final OnlineRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Every required view must exist with the expected class, or binding throws naming the field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297407 = view;
    // Debouncing drops quick repeat taps, so one gesture calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineRegisterActivity target = this.target;
    // Rejects a second unbind instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.llContent = null;

    // Clearing the listener drops the back view's reference to the activity.
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

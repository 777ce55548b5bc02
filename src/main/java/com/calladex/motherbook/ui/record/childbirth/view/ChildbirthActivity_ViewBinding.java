/*
 * Binds ChildbirthActivity's title and content views and its back-button click through
 * ButterKnife, and undoes those bindings in unbind. The one-argument constructor looks views up in
 * the window's decor view, so the content view must already be set. unbind may run only once.
 */
package com.calladex.motherbook.ui.record.childbirth.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class ChildbirthActivity_ViewBinding implements Unbinder {
  private ChildbirthActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131297407;

  public ChildbirthActivity_ViewBinding(ChildbirthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildbirthActivity_ViewBinding(final ChildbirthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChildbirthActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.titleName = null;
    target.rlTitle = null;
    target.llContent = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

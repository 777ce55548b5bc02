/*
 * Binds PostpartumActivity's title bar, its two record rows and its back-button click through
 * ButterKnife, and clears them in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must be set first. The rows are only looked up here; their click
 * handling comes from the activity's own initListener.
 */
package com.calladex.motherbook.ui.record.postpartum.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class PostpartumActivity_ViewBinding implements Unbinder {
  private PostpartumActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131297407;

  public PostpartumActivity_ViewBinding(PostpartumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostpartumActivity_ViewBinding(final PostpartumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from activity_postpartum or the view is not of the
    // requested class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // No listener is set on the two rows here, because the activity registers their clicks itself.
    target.llRecordVisit = Utils.findRequiredViewAsType(source, R.id.ll_record_visit, "field 'llRecordVisit'", LinearLayout.class);
    target.llRecordInspect = Utils.findRequiredViewAsType(source, R.id.ll_record_inspect, "field 'llRecordInspect'", LinearLayout.class);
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
    PostpartumActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.titleName = null;
    target.rlTitle = null;
    target.llRecordVisit = null;
    target.llRecordInspect = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

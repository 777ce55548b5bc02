/*
 * Connects AskListActivity's title, list and pull-to-refresh views and its back button to the
 * inflated layout, and undoes that when unbound. The constructor looks up each required view by id
 * and stores it in the activity. The back view gets a debounced click that calls onViewClicked.
 * unbind clears everything, and it throws if it is called again.
 */
package com.calladex.motherbook.ui.ask.list.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AskListActivity_ViewBinding implements Unbinder {
  private AskListActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131297407;

  @UiThread
  public AskListActivity_ViewBinding(AskListActivity target) {
    // Lookups search the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    // The activity later wraps this layout in a LoadingLayout, so it must be assigned before init
    // runs.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // Repeated fast taps are ignored, so onViewClicked goes back only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskListActivity target = this.target;
    // A second unbind finds target already null and fails here instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

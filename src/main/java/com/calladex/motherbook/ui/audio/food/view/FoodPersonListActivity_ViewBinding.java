/*
 * ButterKnife binding for FoodPersonListActivity. The constructor assigns the title, list and
 * pull-to-refresh views by id from the source view, failing on a missing or mistyped view. It
 * routes back-button taps to onViewClicked. unbind clears them once.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FoodPersonListActivity_ViewBinding implements Unbinder {
  private FoodPersonListActivity target;

  /**
   * Kept so unbind can detach the back-button listener.
   */
  private View view2131297407;

  @UiThread
  public FoodPersonListActivity_ViewBinding(FoodPersonListActivity target) {
    // The window decor view is the default root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodPersonListActivity_ViewBinding(final FoodPersonListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // Debounced so repeated taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoodPersonListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

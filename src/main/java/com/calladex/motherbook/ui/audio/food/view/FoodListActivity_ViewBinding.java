/*
 * ButterKnife binding for FoodListActivity. The constructor looks up each bound view by id under
 * the source view and assigns it to the activity's fields, failing if a view is missing or of the
 * wrong type. It also routes back-button taps to onViewClicked. unbind clears the fields and the
 * listener and may be called only once.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FoodListActivity_ViewBinding implements Unbinder {
  private FoodListActivity target;

  /**
   * Keeps the back-button view so unbind can remove its listener.
   */
  private View view2131297407;

  @UiThread
  public FoodListActivity_ViewBinding(FoodListActivity target) {
    // By default the activity's window decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodListActivity_ViewBinding(final FoodListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.headRecycler = Utils.findRequiredViewAsType(source, R.id.head_recycler, "field 'headRecycler'", RecyclerView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tv_total_person, "field 'tvTotalPerson'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // A debouncing listener drops repeated taps that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoodListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.headRecycler = null;
    target.dataRecycler = null;
    target.ivSend = null;
    target.pullToRefresh = null;
    target.llEmpty = null;
    target.tvTotalPerson = null;
    target.ivCover = null;

    // Removing the listener stops the released activity from being called through the back button.
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

/*
 * Connects OtherCommunityActivity's annotated fields to the views in its layout and routes taps on
 * the back button to the activity's onClick. The constructor looks up each view by id, casts it
 * and stores it in the activity. unbind reverses this by nulling those fields and detaching the
 * click listener. A binding instance can be unbound only once.
 */
package com.calladex.motherbook.ui.community.other.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OtherCommunityActivity_ViewBinding implements Unbinder {
  private OtherCommunityActivity target;

  private View titleBackView;

  @UiThread
  public OtherCommunityActivity_ViewBinding(OtherCommunityActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCommunityActivity_ViewBinding(final OtherCommunityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
    // field name goes into that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // A debouncing listener ignores rapid repeat taps before forwarding the tap to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCommunityActivity target = this.target;
    // Nulling target below makes a second unbind throw here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTotalCount = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;

    // Detaching the listener means the stored back view no longer holds a reference to the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

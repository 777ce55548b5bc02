/*
 * Connects CollectItemFragment's two view fields to views found in the given root and clears them
 * again on unbind.
 */
package com.calladex.motherbook.ui.personal.collect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CollectItemFragment_ViewBinding implements Unbinder {
  private CollectItemFragment target;

  @UiThread
  public CollectItemFragment_ViewBinding(CollectItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the stated class; the quoted
    // field name appears in the error if the view is missing.
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectItemFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecycler = null;
    target.pullToRefresh = null;
  }
}

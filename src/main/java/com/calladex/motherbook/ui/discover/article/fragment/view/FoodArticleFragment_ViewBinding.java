/*
 * Assigns the fragment's data_recycler and pull_to_refresh fields from views under the given root,
 * failing if either view is missing or has the wrong type, and sets both fields to null again on
 * unbind.
 */
package com.calladex.motherbook.ui.discover.article.fragment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FoodArticleFragment_ViewBinding implements Unbinder {
  private FoodArticleFragment target;

  public FoodArticleFragment_ViewBinding(FoodArticleFragment target, View source) {
    this.target = target;

    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    FoodArticleFragment target = this.target;
    // The first unbind sets target to null, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecycler = null;
    target.pullToRefresh = null;
  }
}

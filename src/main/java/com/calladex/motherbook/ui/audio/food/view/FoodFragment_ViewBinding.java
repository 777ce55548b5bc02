/*
 * Looks up FoodFragment's nine views by id under the given root view and stores them in the
 * fragment's fields, then clears them in unbind. It has only the two-argument constructor, so the
 * caller must pass the fragment's inflated root. Each lookup fails at once with an exception
 * naming the field if the id is missing or the type differs. unbind may run only once.
 */
package com.calladex.motherbook.ui.audio.food.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    target.llBreakfast = Utils.findRequiredViewAsType(source, R.id.ll_breakfast, "field 'llBreakfast'", LinearLayout.class);
    target.llLunch = Utils.findRequiredViewAsType(source, R.id.ll_lunch, "field 'llLunch'", LinearLayout.class);
    target.llDessert = Utils.findRequiredViewAsType(source, R.id.ll_dessert, "field 'llDessert'", LinearLayout.class);
    target.llDinner = Utils.findRequiredViewAsType(source, R.id.ll_dinner, "field 'llDinner'", LinearLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    // The refresh view must be a PtrClassicFrameLayout, since the fragment's field and this
    // checked cast both use that class.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodFragment target = this.target;
    // A repeated unbind ends here, because the first call set the target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.llBreakfast = null;
    target.llLunch = null;
    target.llDessert = null;
    target.llDinner = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;
    target.llEmpty = null;
  }
}

/*
 * Binds SchoolFragment's annotated view fields to views found in a layout and clears them again on
 * unbind, in the form Butter Knife uses for @BindView.
 */
package com.calladex.motherbook.ui.school.fragment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.RoundNavigationIndicator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  /**
   * Each lookup finds a view by ID under source and casts it to the field's type; the quoted field
   * name is used in the error Butter Knife raises when a required view is missing.
   */
  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RoundNavigationIndicator.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so they can be
    // collected once its view is destroyed.
    target.banner = null;
    target.rlBanner = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;
    target.indicator = null;
    target.retryButton = null;
    target.llEmpty = null;
  }
}

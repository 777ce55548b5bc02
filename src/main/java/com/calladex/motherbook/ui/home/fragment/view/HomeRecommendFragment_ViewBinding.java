/*
 * Looks up three views in a source layout by resource id and stores them in a
 * HomeRecommendFragment's fields: a RecyclerView, a LinearLayout and a TextView. unbind() nulls
 * the same fields again and may run only once per binding instance.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  /**
   * Each Butterknife lookup throws, naming the field, if the id is absent from the source view or
   * the view found has another type, so the layout must hold all three ids.
   */
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.rvRegulations = Utils.findRequiredViewAsType(source, R.id.rv_regulations, "field 'rvRegulations'", RecyclerView.class);
    target.llEmptyRegulations = Utils.findRequiredViewAsType(source, R.id.ll_empty_regulations, "field 'llEmptyRegulations'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind() throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegulations = null;
    target.llEmptyRegulations = null;
    target.tvMore = null;
  }
}

/*
 * Binds the policy fragment's three view fields to views in its inflated layout by id, and clears
 * them on unbind. The constructor looks up each view and casts it to the field's type, and fails
 * if a required id is missing. unbind drops the target and nulls each field. A second call finds
 * no target and throws IllegalStateException.
 */
package com.calladex.motherbook.ui.home.fragment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HomePolicyFragment_ViewBinding implements Unbinder {
  private HomePolicyFragment target;

  public HomePolicyFragment_ViewBinding(HomePolicyFragment target, View source) {
    this.target = target;

    target.rvRegulations = Utils.findRequiredViewAsType(source, R.id.rv_regulations, "field 'rvRegulations'", RecyclerView.class);
    target.llEmptyRegulations = Utils.findRequiredViewAsType(source, R.id.ll_empty_regulations, "field 'llEmptyRegulations'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegulations = null;
    target.llEmptyRegulations = null;
    target.tvMore = null;
  }
}

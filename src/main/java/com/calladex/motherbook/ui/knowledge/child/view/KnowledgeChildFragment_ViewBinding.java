/*
 * Butter Knife binding that finds the fragment's list and refresh views in the inflated layout and
 * assigns them to its fields, then sets those fields back to null on unbind.
 */
package com.calladex.motherbook.ui.knowledge.child.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class KnowledgeChildFragment_ViewBinding implements Unbinder {
  private KnowledgeChildFragment target;

  public KnowledgeChildFragment_ViewBinding(KnowledgeChildFragment target, View source) {
    this.target = target;

    // The field name is passed so a missing or mismatched view in the layout can be reported by
    // field.
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeChildFragment target = this.target;
    // Target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecycler = null;
    target.pullToRefresh = null;
  }
}

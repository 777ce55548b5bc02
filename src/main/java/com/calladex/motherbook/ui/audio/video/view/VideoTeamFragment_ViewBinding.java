/*
 * Binds VideoTeamFragment's list and pull-to-refresh layout from the given source view by id, and
 * unbind sets them back to null. A second unbind throws IllegalStateException.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VideoTeamFragment_ViewBinding implements Unbinder {
  private VideoTeamFragment target;

  /**
   * source is the fragment's inflated view; each required lookup throws if its id is absent or the
   * view has another type.
   */
  public VideoTeamFragment_ViewBinding(VideoTeamFragment target, View source) {
    this.target = target;

    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.dataRecycler = null;
    target.pullToRefresh = null;
  }
}

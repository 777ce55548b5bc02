/*
 * Connects PrepareInfoFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each field by resource id and assigns it, and unbind sets the same fields
 * to null.
 */
package com.calladex.motherbook.ui.discover.prepare.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.ReboundScrollView;
import com.calladex.motherbook.R;

public class PrepareInfoFragment_ViewBinding implements Unbinder {
  private PrepareInfoFragment target;

  public PrepareInfoFragment_ViewBinding(PrepareInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // and the quoted name is used in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.undoneRecycler = Utils.findRequiredViewAsType(source, R.id.undone_recycler, "field 'undoneRecycler'", RecyclerView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvUndone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tvUndone'", TextView.class);
    target.doneRecycler = Utils.findRequiredViewAsType(source, R.id.done_recycler, "field 'doneRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    PrepareInfoFragment target = this.target;
    // Because target is nulled after the first call, a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so the fragment must not
    // use them after unbind.
    target.progressBar = null;
    target.tvProgress = null;
    target.undoneRecycler = null;
    target.tvDone = null;
    target.tvUndone = null;
    target.doneRecycler = null;
    target.scrollView = null;
  }
}

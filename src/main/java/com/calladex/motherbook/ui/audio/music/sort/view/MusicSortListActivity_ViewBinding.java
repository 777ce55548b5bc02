/*
 * Binds MusicSortListActivity's annotated fields and its back-button handler to views in the
 * layout, and undoes that in unbind. The constructor looks up each view by id and attaches a
 * debouncing click listener on title_back that calls the activity's onClick. unbind clears those
 * fields and the listener so the activity no longer holds the views.
 */
package com.calladex.motherbook.ui.audio.music.sort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class MusicSortListActivity_ViewBinding implements Unbinder {
  private MusicSortListActivity target;

  private View view1343;

  @UiThread
  public MusicSortListActivity_ViewBinding(MusicSortListActivity target) {
    // With no source view given, lookups run under the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicSortListActivity_ViewBinding(final MusicSortListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    view1343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicSortListActivity target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.dataRecycler = null;

    view1343.setOnClickListener(null);
    view1343 = null;
  }
}

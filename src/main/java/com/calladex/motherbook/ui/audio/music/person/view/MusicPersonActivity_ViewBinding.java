/*
 * Connects MusicPersonActivity's annotated view fields and its back-button click handler to the
 * inflated layout, and unbind undoes the connection. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups. Each lookup passes a description
 * such as "field 'tabLayout'" for the error raised when the id is missing or the view has another
 * type. unbind clears every field and the click listener, and can run only once.
 */
package com.calladex.motherbook.ui.audio.music.person.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MusicPersonActivity_ViewBinding implements Unbinder {
  private MusicPersonActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view2131296631;

  @UiThread
  public MusicPersonActivity_ViewBinding(MusicPersonActivity target) {
    // With no explicit root, the lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPersonActivity_ViewBinding(final MusicPersonActivity target, View source) {
    this.target = target;

    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.personViewPager = Utils.findRequiredViewAsType(source, R.id.person_viewPager, "field 'personViewPager'", ViewPager.class);
    target.personIndicator = Utils.findRequiredViewAsType(source, R.id.person_indicator, "field 'personIndicator'", PageIndicator.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", NestedScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296631 = view;
    // The debouncing listener ignores a click that follows another before it re-enables itself, so
    // a quick double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicPersonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.tabLayout = null;
    target.rlPerson = null;
    target.personViewPager = null;
    target.personIndicator = null;
    target.tvTotalCount = null;
    target.dataRecycler = null;
    target.pullToRefresh = null;
    target.tvIntroduction = null;
    target.rlInfo = null;
    target.llEmpty = null;

    // Removing the listener stops a late click from reaching the released activity.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}

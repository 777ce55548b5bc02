/*
 * Butter Knife binding for HotMotherActivity. The constructor looks up each required view in the
 * given root, stores it in the activity's package-private fields, and wires the back image to
 * onViewClicked. unbind reverses this by nulling every field and detaching the click listener, and
 * it may run only once per binding.
 */
package com.calladex.motherbook.ui.discover.hot.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HotMotherActivity_ViewBinding implements Unbinder {
  private HotMotherActivity target;

  private View viewIvBack;

  public HotMotherActivity_ViewBinding(HotMotherActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotMotherActivity_ViewBinding(final HotMotherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted string names the field in that
    // error; the AsType variants also cast to the given class.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_certificate, "field 'recyclerCertificate'", RecyclerView.class);
    target.recyclerMedal = Utils.findRequiredViewAsType(source, R.id.recycler_medal, "field 'recyclerMedal'", RecyclerView.class);
    target.rlRankList = Utils.findRequiredViewAsType(source, R.id.rl_rank_list, "field 'rlRankList'", RelativeLayout.class);
    target.llQuestion1 = Utils.findRequiredViewAsType(source, R.id.ll_question_1, "field 'llQuestion1'", LinearLayout.class);
    target.llQuestion2 = Utils.findRequiredViewAsType(source, R.id.ll_question_2, "field 'llQuestion2'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvMissCount = Utils.findRequiredViewAsType(source, R.id.tv_miss_count, "field 'tvMissCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    // The view is kept in viewIvBack so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // processed, so onViewClicked is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotMotherActivity target = this.target;
    // A second unbind throws instead of silently running again on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.toolbarLayout = null;
    target.progressBar = null;
    target.recyclerCertificate = null;
    target.recyclerMedal = null;
    target.rlRankList = null;
    target.llQuestion1 = null;
    target.llQuestion2 = null;
    target.tvScore = null;
    target.tvProgress = null;
    target.tvMissCount = null;
    target.tvErrorCount = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

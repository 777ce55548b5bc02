/*
 * Binds SelectStageActivity's annotated fields to views in its layout and sends clicks on the
 * title back and title right views to onViewClicked. The one-argument constructor uses the
 * window's decor view as the search root. A required id that cannot be found fails with a message
 * naming the field or method. unbind clears the fields and listeners and can run only once.
 */
package com.calladex.motherbook.ui.book.stage.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class SelectStageActivity_ViewBinding implements Unbinder {
  private SelectStageActivity target;

  /**
   * These references are kept so that unbind can detach their click listeners.
   */
  private View titleRightView;
  private View titleBackView;

  @UiThread
  public SelectStageActivity_ViewBinding(SelectStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStageActivity_ViewBinding(final SelectStageActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlPrepare = Utils.findRequiredViewAsType(source, R.id.rl_prepare, "field 'rlPrepare'", RelativeLayout.class);
    target.rlIng = Utils.findRequiredViewAsType(source, R.id.rl_ing, "field 'rlIng'", RelativeLayout.class);
    target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one another before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStageActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlPrepare = null;
    target.rlIng = null;
    target.dataRecycler = null;
    target.tvDate = null;
    target.titleRight = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

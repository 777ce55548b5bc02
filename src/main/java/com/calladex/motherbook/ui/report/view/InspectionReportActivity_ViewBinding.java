/*
 * Fills InspectionReportActivity's fields from views looked up by id, attaches the back-button
 * click handler, and releases both in unbind. The single-argument constructor searches the
 * activity's decor view, while the two-argument one takes an explicit root. Each lookup is
 * required, so a layout missing one of these ids fails at bind time instead of leaving a null
 * field for init to hit.
 */
package com.calladex.motherbook.ui.report.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  private View view2131297407;

  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportActivity_ViewBinding(final InspectionReportActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The found view is stored so unbind can remove the listener set on it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131297407 = view;
    // Repeated clicks arriving before the previous click has been released on the main thread are
    // dropped, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling target before clearing the fields makes any second call throw; after this the
   * activity's bound fields are null and the back button no longer holds a listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    InspectionReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.ivManager = null;
    target.viewpager = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

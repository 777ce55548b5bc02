/*
 * Connects MyCollectActivity's title, tab bar and pager fields to views in a root view and routes
 * clicks on the back button to onClick. unbind clears the fields and the listener, and throws if
 * called a second time.
 */
package com.calladex.motherbook.ui.personal.collect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View view2131297407;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no root given, the search runs over the activity's window decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back button has no field of its own; it is kept in view2131297407 only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297407 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick, so a fast
    // double tap does not run the back step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tabLayout = null;
    target.viewpager = null;

    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

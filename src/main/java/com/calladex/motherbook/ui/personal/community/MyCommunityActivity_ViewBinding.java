/*
 * Binds the activity's title text, tab strip and pager fields, and the back button's click, to
 * views found under a root view. unbind undoes all of it. Each lookup is a required one, so a
 * missing view or a view of the wrong type fails at bind time rather than later as a null field.
 * The back view is kept in a field only so that its listener can be removed on unbind.
 */
package com.calladex.motherbook.ui.personal.community;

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

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  /**
   * Held so that unbind can detach the click listener it set.
   */
  private View titleBack;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears in the error message if the view is missing or is not of the
    // given type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBack = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not trigger the back
    // action twice.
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
    MyCommunityActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    titleBack.setOnClickListener(null);
    titleBack = null;
  }
}

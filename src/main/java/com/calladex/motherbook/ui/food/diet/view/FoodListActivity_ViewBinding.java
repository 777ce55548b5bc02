/*
 * Connects FoodListActivity to its layout. The constructor looks up each required view by id and
 * assigns the activity's view fields. It attaches debounced click listeners to the two option
 * headers and the back button, all calling target.onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.calladex.motherbook.ui.food.diet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.tablayout.CustomTabLayout;

public class FoodListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as cleared.
   */
  private FoodListActivity target;

  /**
   * This field and the two below keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297272;

  private View view2131297273;

  private View view2131297407;

  @UiThread
  public FoodListActivity_ViewBinding(FoodListActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodListActivity_ViewBinding(final FoodListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, with the quoted text
    // naming the field. The layout must therefore contain every id listed here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.tabLayoutSecond = Utils.findRequiredViewAsType(source, R.id.tab_layout_second, "field 'tabLayoutSecond'", CustomTabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    // Only looked up as a plain View, because the activity just toggles its visibility.
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
    view = Utils.findRequiredView(source, R.id.rl_option1, "method 'onClick'");
    view2131297272 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap cannot open and close a popup at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option2, "method 'onClick'");
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tabLayoutSecond = null;
    target.banner = null;
    target.indicator = null;
    target.tvOption1 = null;
    target.ivOption1 = null;
    target.tvOption2 = null;
    target.ivOption2 = null;
    target.grayLayout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
  }
}

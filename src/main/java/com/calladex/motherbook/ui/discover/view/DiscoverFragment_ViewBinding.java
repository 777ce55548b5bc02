/*
 * Connects DiscoverFragment's fields to views in a given layout and later releases them. The
 * constructor looks up each id in source and stores the result in the matching field. unbind nulls
 * the same fields and drops the target. A binding instance can be unbound only once, and a second
 * call throws.
 */
package com.calladex.motherbook.ui.discover.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.common.widget.PriceTextView;
import com.calladex.motherbook.R;

/**
 * Holds the fragment between binding and unbinding; a null target is how unbind detects a repeated
 * call.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Each lookup is required: Utils.findRequiredView fails when source has no view with that id,
   * and the quoted field text names the field in that failure. The AsType variants also cast to
   * the given class, so a layout element of another type fails here instead of later. This must
   * finish before the fragment's init, which reads these fields.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // statusBarFix and view1 to view7 stay plain View, with no cast, since the fragment only sets
    // layout params, backgrounds and click listeners on them.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_textView, "field 'priceTextView'", PriceTextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view_6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view_7, "field 'view7'");
    target.tvWeek1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    target.tvWeek3 = Utils.findRequiredViewAsType(source, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
    target.tvWeek4 = Utils.findRequiredViewAsType(source, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
    target.tvWeek5 = Utils.findRequiredViewAsType(source, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
    target.tvWeek6 = Utils.findRequiredViewAsType(source, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
    target.tvWeek7 = Utils.findRequiredViewAsType(source, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.rlCalender = Utils.findRequiredViewAsType(source, R.id.rl_calender, "field 'rlCalender'", RelativeLayout.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.rlMonitor = Utils.findRequiredViewAsType(source, R.id.rl_monitor, "field 'rlMonitor'", RelativeLayout.class);
    target.llMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'llMove'", LinearLayout.class);
    target.llWomanDiary = Utils.findRequiredViewAsType(source, R.id.ll_woman_diary, "field 'llWomanDiary'", LinearLayout.class);
    target.llHotMother = Utils.findRequiredViewAsType(source, R.id.ll_hot_mother, "field 'llHotMother'", LinearLayout.class);
    target.llPrepare = Utils.findRequiredViewAsType(source, R.id.ll_prepare, "field 'llPrepare'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llBMode = Utils.findRequiredViewAsType(source, R.id.ll_b_mode, "field 'llBMode'", LinearLayout.class);
    target.llVaccineAdd = Utils.findRequiredViewAsType(source, R.id.ll_vaccine_add, "field 'llVaccineAdd'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
    target.llBabyArticle = Utils.findRequiredViewAsType(source, R.id.ll_baby_article, "field 'llBabyArticle'", LinearLayout.class);
    target.llBabyDiary = Utils.findRequiredViewAsType(source, R.id.ll_baby_diary, "field 'llBabyDiary'", LinearLayout.class);
    target.llEat = Utils.findRequiredViewAsType(source, R.id.ll_eat, "field 'llEat'", LinearLayout.class);
    target.llDo = Utils.findRequiredViewAsType(source, R.id.ll_do, "field 'llDo'", LinearLayout.class);
    target.llFood = Utils.findRequiredViewAsType(source, R.id.ll_food, "field 'llFood'", LinearLayout.class);
  }

  /**
   * Copies target to a local and checks it, then clears the field before nulling the views. A
   * second call then finds null and throws IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the fragment keeps no references to views
    // from the released layout. Any handler that reads these fields after this point gets null.
    target.statusBarFix = null;
    target.priceTextView = null;
    target.tvEmpty = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.tvWeek1 = null;
    target.tvWeek2 = null;
    target.tvWeek3 = null;
    target.tvWeek4 = null;
    target.tvWeek5 = null;
    target.tvWeek6 = null;
    target.tvWeek7 = null;
    target.llTop = null;
    target.tvCurrentDay = null;
    target.rlCalender = null;
    target.rlWeight = null;
    target.rlMonitor = null;
    target.llMove = null;
    target.llWomanDiary = null;
    target.llHotMother = null;
    target.llPrepare = null;
    target.llCheck = null;
    target.llBMode = null;
    target.llVaccineAdd = null;
    target.llHeight = null;
    target.llBabyArticle = null;
    target.llBabyDiary = null;
    target.llEat = null;
    target.llDo = null;
    target.llFood = null;
  }
}

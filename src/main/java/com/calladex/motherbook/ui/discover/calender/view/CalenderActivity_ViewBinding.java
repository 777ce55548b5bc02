/*
 * Wires the calendar screen's layout views into CalenderActivity's fields and routes clicks on the
 * iv_back, iv_previous and iv_next views to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as the lookup root, and the two-argument
 * constructor does every lookup and keeps the three clickable views so unbind can detach their
 * listeners. unbind may run only once: it nulls the target, every bound field and each held view,
 * and a second call throws IllegalStateException.
 */
package com.calladex.motherbook.ui.discover.calender.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  /**
   * Held only so unbind can remove the click listener from the iv_back view.
   */
  private View view7f090177;

  private View view7f0901bb;

  private View view7f0901aa;

  public CalenderActivity_ViewBinding(CalenderActivity target) {
    // The lookups search under the window's decor view, so this constructor must run after the
    // activity has set its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CalenderActivity_ViewBinding(final CalenderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the field name in its message, if the id is absent under
    // source; the AsType variants also cast the view to the given class.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivCurve = Utils.findRequiredViewAsType(source, R.id.iv_curve, "field 'ivCurve'", ImageView.class);
    target.ivCapsule = Utils.findRequiredViewAsType(source, R.id.iv_capsule, "field 'ivCapsule'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.llTemperature = Utils.findRequiredViewAsType(source, R.id.ll_temperature, "field 'llTemperature'", LinearLayout.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", ImageView.class);
    target.tvCapsule = Utils.findRequiredViewAsType(source, R.id.tv_capsule, "field 'tvCapsule'", TextView.class);
    target.llCapsule = Utils.findRequiredViewAsType(source, R.id.ll_capsule, "field 'llCapsule'", LinearLayout.class);
    target.tvFollicle = Utils.findRequiredViewAsType(source, R.id.tv_follicle, "field 'tvFollicle'", TextView.class);
    target.llFollicle = Utils.findRequiredViewAsType(source, R.id.ll_follicle, "field 'llFollicle'", LinearLayout.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    // The local view is reused for each click target, so it is copied into its own field before
    // being reassigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090177 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once; all three listeners call the same handler, which tells the
    // views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CalenderActivity target = this.target;
    // Taking target and clearing it before anything else makes a second unbind throw rather than
    // touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.ivCurve = null;
    target.ivCapsule = null;
    target.tvCurrent = null;
    target.flipper = null;
    target.switch1 = null;
    target.tvTemperature = null;
    target.llTemperature = null;
    target.switch2 = null;
    target.tvCapsule = null;
    target.llCapsule = null;
    target.tvFollicle = null;
    target.llFollicle = null;
    target.llSex = null;
    target.tvSex = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llRecord = null;
    target.llNo = null;
    target.tvNow = null;

    // The anonymous listeners capture target, so removing them drops those references to the
    // activity.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}

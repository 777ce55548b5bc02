/*
 * Binds HomeChannelActivity's title and channel-list fields to views found by id under a root
 * view, and routes clicks on the back, left and right title views to the activity's onClick. The
 * constructor fills every field and attaches the three listeners. It also keeps those three
 * clickable views in its own fields so that unbind can detach their listeners later. unbind
 * reverses both steps and can run only once per instance.
 */
package com.calladex.motherbook.ui.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class HomeChannelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null the binding counts as cleared, and a second unbind
   * throws.
   */
  private HomeChannelActivity target;

  /**
   * Kept so unbind can remove the click listeners without going through the activity's fields,
   * which it nulls first.
   */
  private View titleBackView;
  private View titleLeftView;
  private View titleRightView;

  public HomeChannelActivity_ViewBinding(HomeChannelActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeChannelActivity_ViewBinding(final HomeChannelActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source; the description text appears
    // only in that exception's message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout that puts another widget
    // type at this id fails here.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    titleLeftView = view;
    // Same handler as the back view; the clicked view is passed through unchanged for onClick to
    // inspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here, so the view is found and cast in one call and no reference is
    // kept.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.rvMyChannel = Utils.findRequiredViewAsType(source, R.id.rv_my_channel, "field 'rvMyChannel'", RecyclerView.class);
    target.rvAllChannel = Utils.findRequiredViewAsType(source, R.id.rv_all_channel, "field 'rvAllChannel'", RecyclerView.class);
    target.llAllPreparationForPregnancy = Utils.findRequiredViewAsType(source, R.id.ll_all_Preparation_for_pregnancy, "field 'llAllPreparationForPregnancy'", LinearLayout.class);
    target.rvAllPreparationForPregnancy = Utils.findRequiredViewAsType(source, R.id.rv_all_Preparation_for_pregnancy, "field 'rvAllPreparationForPregnancy'", RecyclerView.class);
    target.llAllPregnancy = Utils.findRequiredViewAsType(source, R.id.ll_all_pregnancy, "field 'llAllPregnancy'", LinearLayout.class);
    target.rvAllPregnancy = Utils.findRequiredViewAsType(source, R.id.rv_all_pregnancy, "field 'rvAllPregnancy'", RecyclerView.class);
    target.llAllParenting = Utils.findRequiredViewAsType(source, R.id.ll_all_Parenting, "field 'llAllParenting'", LinearLayout.class);
    target.rvAllParenting = Utils.findRequiredViewAsType(source, R.id.rv_all_Parenting, "field 'rvAllParenting'", RecyclerView.class);
    target.llRvAllOther = Utils.findRequiredViewAsType(source, R.id.ll_rv_all_other, "field 'llRvAllOther'", LinearLayout.class);
    target.rvAllOther = Utils.findRequiredViewAsType(source, R.id.rv_all_other, "field 'rvAllOther'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the activity's fields are nulled
    // through the local.
    HomeChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a field added to one list must be
    // added to the other.
    target.titleBack = null;
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.tvTipTop = null;
    target.rvMyChannel = null;
    target.rvAllChannel = null;
    target.llAllPreparationForPregnancy = null;
    target.rvAllPreparationForPregnancy = null;
    target.llAllPregnancy = null;
    target.rvAllPregnancy = null;
    target.llAllParenting = null;
    target.rvAllParenting = null;
    target.llRvAllOther = null;
    target.rvAllOther = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, and nulling
    // the kept views releases this object's hold on them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}

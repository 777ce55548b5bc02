/*
 * Connects DiaryDetailActivity's annotated fields to views in its layout and sends clicks on the
 * back button to onViewClicked. The single-argument constructor uses the window's decor view as
 * the root for lookups. Each required lookup fails with an exception naming the field when its id
 * is missing from the layout or has the wrong view type. unbind reverses the binding: it clears
 * every field and the back listener, and calling it a second time throws.
 */
package com.calladex.motherbook.ui.discover.diary.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

@SuppressWarnings({"unused","deprecation"})
public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;
  // Kept so unbind can detach the click listener it set.
  private View titleBackView;

  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvDaysInfo = Utils.findRequiredViewAsType(source, R.id.tv_days_info, "field 'tvDaysInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FriendsCircleImageLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener ignores a second click that follows too soon, so one quick double
    // tap does not leave the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // A second unbind fails here because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.tvDays = null;
    target.tvDaysInfo = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.photoLayout = null;
    target.llDelete = null;
    target.llEdit = null;
    target.ivSet = null;
    target.tvSet = null;
    target.llSet = null;
    target.titleName = null;
    target.tvTag = null;
    target.tvAddress = null;

    // Removing the listener drops its reference to the activity, so the view does not keep the
    // activity in memory.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

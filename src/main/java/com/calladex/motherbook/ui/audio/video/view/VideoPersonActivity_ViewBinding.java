/*
 * Assigns the activity's header, tab and pager fields from views found by id, and turns a click on
 * the back view into onViewClicked through a debouncing listener. The one-argument constructor
 * binds against the window's decor view, so the content view must already be set. unbind clears
 * the fields and detaches the click listener, and a second call throws.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoPersonActivity_ViewBinding implements Unbinder {
  private VideoPersonActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public VideoPersonActivity_ViewBinding(VideoPersonActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPersonActivity_ViewBinding(final VideoPersonActivity target, View source) {
    this.target = target;

    View view;
    // The status bar placeholder is bound as a plain View, so any view type is accepted.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description string appears in the exception raised when the back view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops repeated taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarFix = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPerson = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listener keeps the back view from calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
